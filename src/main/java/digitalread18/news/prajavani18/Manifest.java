/*
 * Exposes the package-scoped C2D_MESSAGE permission name as a compile-time string constant.
 */
package digitalread18.news.prajavani18;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="digitalread18.news.prajavani18.permission.C2D_MESSAGE";
        
    }
}
