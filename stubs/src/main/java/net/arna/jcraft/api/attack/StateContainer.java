// Stand-in for JCraft's StateContainer.
package net.arna.jcraft.api.attack;

public record StateContainer<S>(String name) {
}
