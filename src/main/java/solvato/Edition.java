package solvato;

/**
 * The program's editions. This part holds no licence, so FREE is in force; only a test's own call
 * sets another.
 */
enum Edition {
    FREE, LITE, STUDIO;

    private static Edition current = FREE;

    static void setCurrent(Edition edition) {
        current = edition;
    }

    static boolean isFeatureAvailable(int feature) {
        // feature 10 comes with LITE and STUDIO, features 3 and 20 with STUDIO only
        return feature == 10 ? current != FREE : current == STUDIO;
    }

    /**
     * LITE blocks demo skins too. FREE also blocks incompatible and unsupported skins through the
     * two checks below.
     */
    static boolean blocksDemoSkins() {
        return current != STUDIO;
    }

    static boolean blocksDemoAndIncompatibleSkins() {
        return current == FREE;
    }

    static boolean allowsOnlySupportedSkins() {
        return current == FREE;
    }

    /**
     * Every edition gets all three precisions.
     */
    static BpmAnalysisPrecision[] getBpmAnalysisPrecisions() {
        return BpmAnalysisPrecision.values();
    }
}
