// Stand-in for the game client: random numbers.
package org.dreambot.api.methods;

import java.util.Random;

public class Calculations {
    private static Random random = new Random();

    public static int random(int min, int max) {
        return max <= min ? min : min + random.nextInt(max - min);
    }

    public static void setRandomSeed(long seed) {
        random = new Random(seed);
    }

    public static double nextGaussianRandom(double mean, double deviation) {
        return mean + deviation * random.nextGaussian();
    }
}
