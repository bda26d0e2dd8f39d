// Stand-in for AzureLib's AzCommand.
package mod.azure.azurelib.animation.dispatch.command;

import java.util.Map;
import java.util.WeakHashMap;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehavior;
import net.minecraft.world.entity.Entity;

public final class AzCommand {
	private static final Map<Entity, AzCommand> LAST_SENT = new WeakHashMap<>();
	private final String controllerName;
	private final String animationName;
	private final AzPlayBehavior playBehavior;

	private AzCommand(String controllerName, String animationName, AzPlayBehavior playBehavior) {
		this.controllerName = controllerName;
		this.animationName = animationName;
		this.playBehavior = playBehavior;
	}

	public static AzCommand create(String controllerName, String animationName, AzPlayBehavior playBehavior) {
		return new AzCommand(controllerName, animationName, playBehavior);
	}

	/**
	 * Only records this command as the entity's latest; AzureLib dispatches it to the entity's
	 * animations.
	 */
	public void sendForEntity(Entity entity) { LAST_SENT.put(entity, this); }
	public static AzCommand lastSentTo(Entity entity) { return LAST_SENT.get(entity); }
	public String controllerName() { return controllerName; }
	public String animationName() { return animationName; }
	public AzPlayBehavior playBehavior() { return playBehavior; }
}
