// Stand-in for JCraft's CommonHitPropertyComponent.
package net.arna.jcraft.api.component.living;

public interface CommonHitPropertyComponent {
	enum HitAnimation {
		MID
	}
}
