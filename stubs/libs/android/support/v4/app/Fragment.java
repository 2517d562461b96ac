// Stand-in for the support library's Fragment type, only so that it exists at compile time:
// arouter-compiler 1.5.2 (RouteProcessor) looks this type up to tell fragment routes apart and stops
// when it is missing (a Gradle build rewrites that name to androidx through Jetifier). The app and its
// libraries use androidx fragments; nothing creates this class.
package android.support.v4.app;

/**
 * Empty, unlike the support library's Fragment.
 */
public class Fragment {
}
