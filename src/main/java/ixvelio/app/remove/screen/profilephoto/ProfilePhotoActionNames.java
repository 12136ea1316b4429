/*
 * Turns action codes 1, 2 and 3 into NONE, SAVE and SHARE; any other code gives the text "null",
 * not a null reference.
 */
package ixvelio.app.remove.screen.profilephoto;

public final class ProfilePhotoActionNames {
    public static String actionName(int action) {
        if (action == 1) {
            return "NONE";
        } else if (action == 2) {
            return "SAVE";
        } else {
            return action == 3 ? "SHARE" : "null";
        }
    }
}
