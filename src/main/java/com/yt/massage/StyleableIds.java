/*
 * Holds static int arrays of resource ids, grouped for use as attribute sets. Within each array
 * the ids run consecutively.
 */
package com.yt.massage;

public final class StyleableIds {
    /**
     * Taken together, the eight arrays cover every id from 2130771968 to 2130772014 once, with no
     * gaps and no overlaps. For example, settingInputItem ends at 2130771972 and groupD starts at
     * 2130771973.
     */
    public static final int[] settingItem = {2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982};
    public static final int[] settingInputItem = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972};
    public static final int[] groupC = {2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002};
    public static final int[] groupD = {2130771973, 2130771974, 2130771975, 2130771976};
    public static final int[] groupE = {2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014};
    public static final int[] groupF = {2130771994};
    public static final int[] groupG = {2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988};
    public static final int[] groupH = {2130771989, 2130771990, 2130771991, 2130771992, 2130771993};
}
