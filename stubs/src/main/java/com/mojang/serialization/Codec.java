// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
	Codec<Float> FLOAT = in -> as(Number.class, in).floatValue();
	Codec<Integer> INT = in -> as(Number.class, in).intValue();
	Codec<Double> DOUBLE = in -> as(Number.class, in).doubleValue();
	Codec<Boolean> BOOL = in -> as(Boolean.class, in);
	Codec<String> STRING = in -> as(String.class, in);

	A parse(Object input);

	default MapCodec<A> fieldOf(String name) {
		return m -> {
			if (!m.containsKey(name)) throw new IllegalArgumentException("Missing field: " + name);
			return parse(m.get(name));
		};
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return m -> m.containsKey(name) ? parse(m.get(name)) : defaultValue; }
	/**
	 * The from function is ignored in this stub; DataFixerUpper's xmap uses it when encoding.
	 */
	default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) { return in -> to.apply(parse(in)); }

	private static <T> T as(Class<T> type, Object in) {
		if (!type.isInstance(in)) throw new IllegalArgumentException("Not a " + type.getSimpleName() + ": " + in);
		return type.cast(in);
	}
}
