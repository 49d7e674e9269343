/*
 * Holds the package's cloud-to-device messaging permission name as a constant.
 */
package de.pelnonex.pokelyzer;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="de.pelnonex.pokelyzer.permission.C2D_MESSAGE";
    }
}
