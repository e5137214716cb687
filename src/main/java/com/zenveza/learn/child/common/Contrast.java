/*
 * Lookup tables indexed by number. DIGITAL_IMAGE and DIGITAL_MP3 hold the picture and the asset
 * sound for digits 0 to 10 at the same index. Each of the four formula arrays holds five sound
 * names, one for each formula step from 0 to 4.
 */
package com.zenveza.learn.child.common;

import com.zenveza.learn.child.R;

/**
 * The pictures and the sounds (names in assets/) of the digits and the formulas.
 */
public class Contrast {

    public static final int[] DIGITAL_IMAGE = {R.mipmap.ic_zero_bg, R.mipmap.ic_one_bg, R.mipmap.ic_two_bg,
            R.mipmap.ic_three_bg, R.mipmap.ic_four_bg, R.mipmap.ic_five_bg, R.mipmap.ic_six_bg,
            R.mipmap.ic_seven_bg, R.mipmap.ic_eight_bg, R.mipmap.ic_nine_bg, R.mipmap.ic_ten_bg};

    public static final String[] DIGITAL_MP3 = {"digit_0.mp3", "digit_1.mp3", "digit_2.mp3", "digit_3.mp3",
            "digit_4.mp3", "digit_5.mp3", "digit_6.mp3", "digit_7.mp3", "digit_8.mp3", "digit_9.mp3", "digit_10.mp3"};

    /**
     * This is the same array object as DIGITAL_IMAGE, so it has the same 11 entries.
     */
    public static final int[] DIGITAL_IMAGE_BG = DIGITAL_IMAGE;

    /**
     * Index p is the sound of formula p, so p = 2 plays "addition_2.mp3".
     */
    public static final String[] ADDITION_MP3 = {"addition_0.mp3", "addition_1.mp3", "addition_2.mp3",
            "addition_3.mp3", "addition_4.mp3"};

    public static final String[] SUBTRACTION_MP3 = {"subtraction_0.mp3", "subtraction_1.mp3", "subtraction_2.mp3",
            "subtraction_3.mp3", "subtraction_4.mp3"};

    public static final String[] MULTIPLICATION_MP3 = {"multiplication_0.mp3", "multiplication_1.mp3",
            "multiplication_2.mp3", "multiplication_3.mp3", "multiplication_4.mp3"};

    public static final String[] DIVISION_MP3 = {"division_0.mp3", "division_1.mp3", "division_2.mp3",
            "division_3.mp3", "division_4.mp3"};

    /**
     * This is also DIGITAL_IMAGE itself, so the pager that shows it has 11 pages.
     */
    public static final int[] IMAGE_ARRAY = DIGITAL_IMAGE;
}
