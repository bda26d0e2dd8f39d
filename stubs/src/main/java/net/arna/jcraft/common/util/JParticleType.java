// Stand-in for JCraft's JParticleType.
package net.arna.jcraft.common.util;

public enum JParticleType {
	HIT_SPARK_2, HIT_SPARK_3
}
