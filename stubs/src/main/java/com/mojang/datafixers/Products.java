// Stand-in for DataFixerUpper's Products.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function11;
import com.mojang.datafixers.util.Function12;
import com.mojang.datafixers.util.Function15;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

@SuppressWarnings("unchecked")
public final class Products {
	abstract static class Base<F extends K1> {
		final App<?, ?>[] fields;

		Base(App<?, ?>... fields) { this.fields = fields; }

		<R> App<F, R> combine(Function<Object[], R> combiner) {
			return (App<F, R>) new RecordCodecBuilder<Object, R>(m -> {
				Object[] v = new Object[fields.length];
				for (int i = 0; i < v.length; i++) v[i] = ((RecordCodecBuilder<?, ?>) fields[i]).decode(m);
				return combiner.apply(v);
			});
		}
	}

	public static final class P5<F extends K1, T1, T2, T3, T4, T5> extends Base<F> {
		public P5(App<?, ?>... fields) { super(fields); }
		public <T6> P6<F, T1, T2, T3, T4, T5, T6> and(App<F, T6> t6) { return new P6<>(fields[0], fields[1], fields[2], fields[3], fields[4], t6); }

		/**
		 * The instance argument is ignored and the product only decodes, by reading each field
		 * from the map; DataFixerUpper combines the fields through that applicative instance and
		 * builds encoding as well.
		 */
		public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function5<T1, T2, T3, T4, T5, R> f) {
			return combine(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4]));
		}
	}

	public static final class P6<F extends K1, T1, T2, T3, T4, T5, T6> extends Base<F> {
		public P6(App<?, ?>... fields) { super(fields); }

		public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function6<T1, T2, T3, T4, T5, T6, R> f) {
			return combine(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5]));
		}
	}

	public static final class P7<F extends K1, T1, T2, T3, T4, T5, T6, T7> extends Base<F> {
		public P7(App<?, ?>... fields) { super(fields); }

		public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance,
				Function7<T1, T2, T3, T4, T5, T6, T7, R> f) {
			return combine(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6]));
		}
	}

	public static final class P11<F extends K1, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> extends Base<F> {
		public P11(App<?, ?>... fields) { super(fields); }

		public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance,
				Function11<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R> f) {
			return combine(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6],
					(T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10]));
		}
	}

	public static final class P12<F extends K1, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> extends Base<F> {
		public P12(App<?, ?>... fields) { super(fields); }

		public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance,
				Function12<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, R> f) {
			return combine(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6],
					(T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10], (T12) v[11]));
		}
	}

	public static final class P15<F extends K1, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15>
			extends Base<F> {
		public P15(App<?, ?>... fields) { super(fields); }

		public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance,
				Function15<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, R> f) {
			return combine(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6],
					(T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10], (T12) v[11], (T13) v[12], (T14) v[13], (T15) v[14]));
		}
	}
}
