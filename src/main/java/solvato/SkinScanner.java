package solvato;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

final class SkinScanner {
    private SkinScanner() {
    }

    // a SkinInfo for each *.skin file of the folder, by file name; none for a missing folder
    static ArrayList scanDirectory(File directory) {
        ArrayList skins = new ArrayList();
        // listFiles gives null for a missing folder, a file, or a folder that cannot be read.
        File[] files = directory.listFiles();
        if (files == null) {
            return skins;
        }
        // Sorting by path puts the skins in name order, as the platform compares names.
        Arrays.sort(files);
        for (File file : files) {
            // The suffix test is case-sensitive, so files ending in .SKIN are skipped.
            if (file.getName().endsWith(".skin")) {
                skins.add(new SkinInfo(file));
            }
        }
        return skins;
    }
}
