// Stand-in for JCraft's MobilityType.
package net.arna.jcraft.api.attack.enums;

public enum MobilityType {
	DASH
}
