// Stand-in for AzureLib's AzPlayBehavior.
package mod.azure.azurelib.animation.play_behavior;

public class AzPlayBehavior {
	private final String name;

	protected AzPlayBehavior(String name) { this.name = name; }
	public String name() { return name; }
}
