/*
 * Two brush behaviours; BrushModeTabListener picks one by tab position as its ordinal.
 */
package app.removebg.editor;

public enum BrushMode {
    ERASE,
    RESTORE
}
