package in.nic.kerala.dhsece;

public class link {

    // Loads the native 'linker' library that implements linkTo.
    static {
        System.loadLibrary("linker");
    }

    public static native String linkTo(char link);

}
