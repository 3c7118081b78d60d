/*
 * Holds the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package testa.funnydivertisement.com.zmb;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "testa.funnydivertisement.com.zmb.permission.C2D_MESSAGE";
    }

}
