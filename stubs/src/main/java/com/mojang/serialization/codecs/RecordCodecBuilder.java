// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
	private final MapCodec<F> decoder;

	public RecordCodecBuilder(MapCodec<F> decoder) { this.decoder = decoder; }
	public F decode(Map<String, ?> input) { return decoder.decode(input); }

	@SuppressWarnings("unchecked")
	public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
		// Unlike DataFixerUpper, which applies the builder once in create and reports bad input as
		// a failed DataResult, this stub reapplies the builder on every parse and throws
		// IllegalArgumentException for input that is not a map.
		return in -> {
			if (!(in instanceof Map<?, ?> map)) throw new IllegalArgumentException("Not a map: " + in);
			return ((RecordCodecBuilder<O, O>) builder.apply(new Instance<>())).decode((Map<String, ?>) map);
		};
	}

	public static final class Mu<O> implements K1 {
	}

	public static final class Instance<O> {
		public <T1, T2, T3, T4, T5> Products.P5<Mu<O>, T1, T2, T3, T4, T5> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2,
				App<Mu<O>, T3> t3, App<Mu<O>, T4> t4, App<Mu<O>, T5> t5) {
			return new Products.P5<>(t1, t2, t3, t4, t5);
		}

		public <T1, T2, T3, T4, T5, T6, T7> Products.P7<Mu<O>, T1, T2, T3, T4, T5, T6, T7> group(App<Mu<O>, T1> t1,
				App<Mu<O>, T2> t2, App<Mu<O>, T3> t3, App<Mu<O>, T4> t4, App<Mu<O>, T5> t5, App<Mu<O>, T6> t6,
				App<Mu<O>, T7> t7) {
			return new Products.P7<>(t1, t2, t3, t4, t5, t6, t7);
		}

		public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> Products.P11<Mu<O>, T1, T2, T3, T4, T5, T6, T7, T8, T9,
				T10, T11> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3, App<Mu<O>, T4> t4,
				App<Mu<O>, T5> t5, App<Mu<O>, T6> t6, App<Mu<O>, T7> t7, App<Mu<O>, T8> t8, App<Mu<O>, T9> t9,
				App<Mu<O>, T10> t10, App<Mu<O>, T11> t11) {
			return new Products.P11<>(t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11);
		}

		public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> Products.P12<Mu<O>, T1, T2, T3, T4, T5, T6, T7, T8,
				T9, T10, T11, T12> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3, App<Mu<O>, T4> t4,
				App<Mu<O>, T5> t5, App<Mu<O>, T6> t6, App<Mu<O>, T7> t7, App<Mu<O>, T8> t8, App<Mu<O>, T9> t9,
				App<Mu<O>, T10> t10, App<Mu<O>, T11> t11, App<Mu<O>, T12> t12) {
			return new Products.P12<>(t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12);
		}

		public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15> Products.P15<Mu<O>, T1, T2, T3, T4,
				T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2,
				App<Mu<O>, T3> t3, App<Mu<O>, T4> t4, App<Mu<O>, T5> t5, App<Mu<O>, T6> t6, App<Mu<O>, T7> t7,
				App<Mu<O>, T8> t8, App<Mu<O>, T9> t9, App<Mu<O>, T10> t10, App<Mu<O>, T11> t11, App<Mu<O>, T12> t12,
				App<Mu<O>, T13> t13, App<Mu<O>, T14> t14, App<Mu<O>, T15> t15) {
			return new Products.P15<>(t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15);
		}
	}
}
