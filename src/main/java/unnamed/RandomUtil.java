/*
 * Random helpers built on one shared java.util.Random. It also keeps named counters that
 * accumulate fractional amounts and release them one whole unit at a time. The counter map is
 * static and shared by all callers, and clearCounters empties it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Random;

public final class RandomUtil {
	public static Random rng;

	private static HashMap<String, Float> counters;

	static {
		RandomUtil.rng = new Random();
		RandomUtil.counters = new HashMap<String, Float>();
	}

	public static void clearCounters() {
		RandomUtil.counters.clear();
	}

	public static void addCounter(final String p, final float amount) {
		if (!RandomUtil.counters.containsKey(p)) {
			RandomUtil.counters.put(p, amount);
		} else {
			RandomUtil.counters.put(p, RandomUtil.counters.get(p) + amount);
		}
	}

	/**
	 * Example: adding 0.4 three times to a key leaves 1.2. One consume then returns true and
	 * leaves about 0.2, and the next returns false.
	 */
	public static boolean consumeCounter(final String p) {
		if (RandomUtil.counters.get(p) == null) {
			return false;
		}
		if (RandomUtil.counters.get(p) >= 1.0f) {
			RandomUtil.counters.put(p, RandomUtil.counters.get(p) - 1.0f);
			return true;
		}
		return false;
	}

	/**
	 * Each index wins in proportion to its weight. For weights 1 and 3, a draw of 0.5 returns 0
	 * and a draw of 2.7 returns 1. With no weights, the result is 0.
	 */
	public static int pickWeighted(final float... weights) {
		float sum = 0.0f;
		for (final float weight : weights) {
			sum += weight;
		}
		final float rand = nextFloatRange(0.0f, sum);
		float total = 0.0f;
		int last = 0;
		for (int i = 0; i < weights.length; ++i) {
			if (rand <= total + weights[i]) {
				break;
			}
			total += weights[i];
			last++;
		}
		return last;
	}

	public static boolean chance(final float chance) {
		return RandomUtil.rng.nextFloat() <= chance;
	}

	public static boolean nextBoolean() {
		return RandomUtil.rng.nextBoolean();
	}

	public static int nextInt() {
		return RandomUtil.rng.nextInt();
	}

	public static long nextLong() {
		return Math.abs(RandomUtil.rng.nextLong() + 1L);
	}

	public static float nextFloatScaled(final float range) {
		return RandomUtil.rng.nextFloat() * range;
	}

	public static int nextIntRange(final int min, final int max) {
		// Both bounds are inclusive: min 2 and max 5 call nextInt(4) and yield 2 to 5.
		return RandomUtil.rng.nextInt(max - min + 1) + min;
	}

	public static float nextFloatRange(final float min, final float max) {
		// The bounds may come in either order; the result lies between them.
		if (min < max) {
			return (max - min) * RandomUtil.rng.nextFloat() + min;
		}
		return (min - max) * RandomUtil.rng.nextFloat() + max;
	}
}
