// Stand-in for the NoInternetDialog library: the app only declares a field of this type.
package am.appwise.components.ni;

public class NoInternetDialog {
}
