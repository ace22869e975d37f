/*
 * Holds the sticker catalogue as static arrays. stickerCatList gives 19 category labels, and 19
 * arrays of drawable ids follow in the same order as those labels, so the k-th array declared
 * matches label k. The arrays differ in size, from 13 to 96 ids and 551 in all. Inside each array,
 * position i holds the drawable whose name ends in i+1. Every field is public, static and
 * non-final, so it is shared state, and a write to it changes the data for every reader.
 */
package jalvitra.editor.status.utils;

import jalvitra.editor.status.R;

public class StickerDataList {


    /**
     * Two labels repeat: LOVE appears at 2 and 11, and FUNNY at 8 and 17, so the text alone cannot
     * tell the paired arrays apart. Go by position instead. Positions 2 and 11 line up with
     * stLoveShayariList and stLoveList, and positions 8 and 17 line up with stFunnyShayariList and
     * stFunnyList.
     */
    public static String[] stickerCatList ={"ROMANTIC", "SAD", "LOVE", "ATTITUDE", "BIRTHDAY", "FRIEND", "GOOD MORNING", "GOOD NIGHT", "FUNNY",
        "NEW YEAR", "CAPTIONS", "LOVE", "CUTE", "NEW", "TEXT", "CATS", "EMOJIS", "FUNNY", "RABBIT"};


    /**
     * Label 0, ROMANTIC: 30 ids, from romatik1 at position 0 to romatik30 at position 29. Reading
     * position 30 throws ArrayIndexOutOfBoundsException, as it does past the end of every array
     * here.
     */
    public static int[] stRomanticShayariList = {R.drawable.romatik1, R.drawable.romatik2, R.drawable.romatik3, R.drawable.romatik4, R.drawable.romatik5, R.drawable.romatik6, R.drawable.romatik7, R.drawable.romatik8, R.drawable.romatik9, R.drawable.romatik10,
            R.drawable.romatik11, R.drawable.romatik12, R.drawable.romatik13, R.drawable.romatik14, R.drawable.romatik15, R.drawable.romatik16, R.drawable.romatik17, R.drawable.romatik18, R.drawable.romatik19, R.drawable.romatik20,
            R.drawable.romatik21, R.drawable.romatik22, R.drawable.romatik23, R.drawable.romatik24, R.drawable.romatik25, R.drawable.romatik26, R.drawable.romatik27, R.drawable.romatik28, R.drawable.romatik29, R.drawable.romatik30
    };

    /**
     * Label 1, SAD: 30 ids, sed1 to sed30, at positions 0 to 29.
     */
    public static int[] stSadShayariList = {R.drawable.sed1, R.drawable.sed2, R.drawable.sed3, R.drawable.sed4, R.drawable.sed5, R.drawable.sed6, R.drawable.sed7, R.drawable.sed8, R.drawable.sed9, R.drawable.sed10,
            R.drawable.sed11, R.drawable.sed12, R.drawable.sed13, R.drawable.sed14, R.drawable.sed15, R.drawable.sed16, R.drawable.sed17, R.drawable.sed18, R.drawable.sed19, R.drawable.sed20,
            R.drawable.sed21, R.drawable.sed22, R.drawable.sed23, R.drawable.sed24, R.drawable.sed25, R.drawable.sed26, R.drawable.sed27, R.drawable.sed28, R.drawable.sed29, R.drawable.sed30
    };

    /**
     * Label 2, the first LOVE: 30 ids, lav1 to lav30. These are separate from the luv drawables in
     * stLoveList at label 11.
     */
    public static int[] stLoveShayariList = {R.drawable.lav1, R.drawable.lav2, R.drawable.lav3, R.drawable.lav4, R.drawable.lav5, R.drawable.lav6, R.drawable.lav7, R.drawable.lav8, R.drawable.lav9, R.drawable.lav10,
            R.drawable.lav11, R.drawable.lav12, R.drawable.lav13, R.drawable.lav14, R.drawable.lav15, R.drawable.lav16, R.drawable.lav17, R.drawable.lav18, R.drawable.lav19, R.drawable.lav20,
            R.drawable.lav21, R.drawable.lav22, R.drawable.lav23, R.drawable.lav24, R.drawable.lav25, R.drawable.lav26, R.drawable.lav27, R.drawable.lav28, R.drawable.lav29, R.drawable.lav30
    };

    /**
     * Label 3, ATTITUDE: 30 ids, att1 to att30, at positions 0 to 29.
     */
    public static int[] stAttitudeShayariList = {R.drawable.att1, R.drawable.att2, R.drawable.att3, R.drawable.att4, R.drawable.att5, R.drawable.att6, R.drawable.att7, R.drawable.att8, R.drawable.att9, R.drawable.att10,
            R.drawable.att11, R.drawable.att12, R.drawable.att13, R.drawable.att14, R.drawable.att15, R.drawable.att16, R.drawable.att17, R.drawable.att18, R.drawable.att19, R.drawable.att20,
            R.drawable.att21, R.drawable.att22, R.drawable.att23, R.drawable.att24, R.drawable.att25, R.drawable.att26, R.drawable.att27, R.drawable.att28, R.drawable.att29, R.drawable.att30
    };

    /**
     * Label 4, BIRTHDAY: shorter, with 21 ids, bday1 to bday21. Position 20 is the last valid one,
     * so a bound taken from the 30-entry lists around it would overrun by 9.
     */
    public static int[] stBirthdayShayariList = {R.drawable.bday1, R.drawable.bday2, R.drawable.bday3, R.drawable.bday4, R.drawable.bday5, R.drawable.bday6, R.drawable.bday7, R.drawable.bday8, R.drawable.bday9, R.drawable.bday10,
            R.drawable.bday11, R.drawable.bday12, R.drawable.bday13, R.drawable.bday14, R.drawable.bday15, R.drawable.bday16, R.drawable.bday17, R.drawable.bday18, R.drawable.bday19, R.drawable.bday20,
            R.drawable.bday21
    };

    /**
     * Label 5, FRIEND: 30 ids, frie1 to frie30, at positions 0 to 29.
     */
    public static int[] stFriendShayariList = {R.drawable.frie1, R.drawable.frie2, R.drawable.frie3, R.drawable.frie4, R.drawable.frie5, R.drawable.frie6, R.drawable.frie7, R.drawable.frie8, R.drawable.frie9, R.drawable.frie10,
            R.drawable.frie11, R.drawable.frie12, R.drawable.frie13, R.drawable.frie14, R.drawable.frie15, R.drawable.frie16, R.drawable.frie17, R.drawable.frie18, R.drawable.frie19, R.drawable.frie20,
            R.drawable.frie21, R.drawable.frie22, R.drawable.frie23, R.drawable.frie24, R.drawable.frie25, R.drawable.frie26, R.drawable.frie27, R.drawable.frie28, R.drawable.frie29, R.drawable.frie30
    };

    /**
     * Label 6, GOOD MORNING: 30 ids, mornie1 to mornie30. For example, position 9 holds mornie10.
     */
    public static int[] stGoodMorningShayariList = {R.drawable.mornie1, R.drawable.mornie2, R.drawable.mornie3, R.drawable.mornie4, R.drawable.mornie5, R.drawable.mornie6, R.drawable.mornie7, R.drawable.mornie8, R.drawable.mornie9,
            R.drawable.mornie10, R.drawable.mornie11, R.drawable.mornie12, R.drawable.mornie13, R.drawable.mornie14, R.drawable.mornie15, R.drawable.mornie16, R.drawable.mornie17, R.drawable.mornie18, R.drawable.mornie19, R.drawable.mornie20,
            R.drawable.mornie21, R.drawable.mornie22, R.drawable.mornie23, R.drawable.mornie24, R.drawable.mornie25, R.drawable.mornie26, R.drawable.mornie27, R.drawable.mornie28, R.drawable.mornie29, R.drawable.mornie30
    };

    /**
     * Label 7, GOOD NIGHT: 30 ids, gnait1 to gnait30, at positions 0 to 29.
     */
    public static int[] stGoodNightShayariList = {R.drawable.gnait1, R.drawable.gnait2, R.drawable.gnait3, R.drawable.gnait4, R.drawable.gnait5, R.drawable.gnait6, R.drawable.gnait7, R.drawable.gnait8, R.drawable.gnait9,
            R.drawable.gnait10, R.drawable.gnait11, R.drawable.gnait12, R.drawable.gnait13, R.drawable.gnait14, R.drawable.gnait15, R.drawable.gnait16, R.drawable.gnait17, R.drawable.gnait18, R.drawable.gnait19, R.drawable.gnait20,
            R.drawable.gnait21, R.drawable.gnait22, R.drawable.gnait23, R.drawable.gnait24, R.drawable.gnait25, R.drawable.gnait26, R.drawable.gnait27, R.drawable.gnait28, R.drawable.gnait29, R.drawable.gnait30
    };

    /**
     * Label 8, the first FUNNY: 22 ids, funnie1 to funnie22, at positions 0 to 21. These are
     * distinct from the fun drawables in stFunnyList at label 17.
     */
    public static int[] stFunnyShayariList = {R.drawable.funnie1, R.drawable.funnie2, R.drawable.funnie3, R.drawable.funnie4, R.drawable.funnie5, R.drawable.funnie6, R.drawable.funnie7, R.drawable.funnie8, R.drawable.funnie9, R.drawable.funnie10,
            R.drawable.funnie11, R.drawable.funnie12, R.drawable.funnie13, R.drawable.funnie14, R.drawable.funnie15, R.drawable.funnie16, R.drawable.funnie17, R.drawable.funnie18, R.drawable.funnie19, R.drawable.funnie20,
            R.drawable.funnie21, R.drawable.funnie22
    };

    /**
     * Label 9, NEW YEAR: 30 ids, newyear1 to newyear30, at positions 0 to 29.
     */
    public static int[] stNewyearShayariList = {R.drawable.newyear1, R.drawable.newyear2, R.drawable.newyear3, R.drawable.newyear4, R.drawable.newyear5, R.drawable.newyear6, R.drawable.newyear7, R.drawable.newyear8, R.drawable.newyear9,
            R.drawable.newyear10, R.drawable.newyear11, R.drawable.newyear12, R.drawable.newyear13, R.drawable.newyear14, R.drawable.newyear15, R.drawable.newyear16, R.drawable.newyear17, R.drawable.newyear18, R.drawable.newyear19, R.drawable.newyear20,
            R.drawable.newyear21, R.drawable.newyear22, R.drawable.newyear23, R.drawable.newyear24, R.drawable.newyear25, R.drawable.newyear26, R.drawable.newyear27, R.drawable.newyear28, R.drawable.newyear29, R.drawable.newyear30
    };


    /**
     * Label 10, CAPTIONS: the largest array, with 96 ids, cp1 to cp96, at positions 0 to 95. A
     * bound taken from any 30-entry list would reach only cp30 and leave 66 captions out.
     */
    public static int[] stCaptionList = {R.drawable.cp1, R.drawable.cp2, R.drawable.cp3, R.drawable.cp4, R.drawable.cp5, R.drawable.cp6, R.drawable.cp7, R.drawable.cp8, R.drawable.cp9, R.drawable.cp10,
            R.drawable.cp11, R.drawable.cp12, R.drawable.cp13, R.drawable.cp14, R.drawable.cp15, R.drawable.cp16, R.drawable.cp17, R.drawable.cp18, R.drawable.cp19, R.drawable.cp20,
            R.drawable.cp21, R.drawable.cp22, R.drawable.cp23, R.drawable.cp24, R.drawable.cp25, R.drawable.cp26, R.drawable.cp27, R.drawable.cp28, R.drawable.cp29, R.drawable.cp30,
            R.drawable.cp31, R.drawable.cp32, R.drawable.cp33, R.drawable.cp34, R.drawable.cp35, R.drawable.cp36, R.drawable.cp37, R.drawable.cp38, R.drawable.cp39, R.drawable.cp40,
            R.drawable.cp41, R.drawable.cp42, R.drawable.cp43, R.drawable.cp44, R.drawable.cp45, R.drawable.cp46, R.drawable.cp47, R.drawable.cp48, R.drawable.cp49, R.drawable.cp50,
            R.drawable.cp51, R.drawable.cp52, R.drawable.cp53, R.drawable.cp54, R.drawable.cp55, R.drawable.cp56, R.drawable.cp57, R.drawable.cp58, R.drawable.cp59, R.drawable.cp60,
            R.drawable.cp61, R.drawable.cp62, R.drawable.cp63, R.drawable.cp64, R.drawable.cp65, R.drawable.cp66, R.drawable.cp67, R.drawable.cp68, R.drawable.cp69, R.drawable.cp70,
            R.drawable.cp71, R.drawable.cp72, R.drawable.cp73, R.drawable.cp74, R.drawable.cp75, R.drawable.cp76, R.drawable.cp77, R.drawable.cp78, R.drawable.cp79, R.drawable.cp80,
            R.drawable.cp81, R.drawable.cp82, R.drawable.cp83, R.drawable.cp84, R.drawable.cp85, R.drawable.cp86, R.drawable.cp87, R.drawable.cp88, R.drawable.cp89, R.drawable.cp90,
            R.drawable.cp91, R.drawable.cp92, R.drawable.cp93, R.drawable.cp94, R.drawable.cp95, R.drawable.cp96};


    /**
     * Label 11, the second LOVE: 18 ids, luv1 to luv18. These are different drawables from
     * stLoveShayariList, despite sharing its label text.
     */
    public static int[] stLoveList = {R.drawable.luv1, R.drawable.luv2, R.drawable.luv3, R.drawable.luv4, R.drawable.luv5, R.drawable.luv6, R.drawable.luv7, R.drawable.luv8, R.drawable.luv9,
            R.drawable.luv10, R.drawable.luv11, R.drawable.luv12, R.drawable.luv13, R.drawable.luv14, R.drawable.luv15, R.drawable.luv16, R.drawable.luv17, R.drawable.luv18};

    /**
     * Label 12, CUTE: 18 ids, ct1 to ct18, at positions 0 to 17.
     */
    public static int[] stCuteList = {R.drawable.ct1, R.drawable.ct2, R.drawable.ct3, R.drawable.ct4, R.drawable.ct5, R.drawable.ct6, R.drawable.ct7, R.drawable.ct8, R.drawable.ct9,
            R.drawable.ct10, R.drawable.ct11, R.drawable.ct12, R.drawable.ct13, R.drawable.ct14, R.drawable.ct15, R.drawable.ct16, R.drawable.ct17, R.drawable.ct18};
    /**
     * Label 13, NEW: the smallest array, with 13 ids, nw1 to nw13, so position 12 is the last
     * valid one.
     */
    public static int[] stNewList = {R.drawable.nw1, R.drawable.nw2, R.drawable.nw3, R.drawable.nw4, R.drawable.nw5, R.drawable.nw6, R.drawable.nw7, R.drawable.nw8, R.drawable.nw9,
            R.drawable.nw10, R.drawable.nw11, R.drawable.nw12, R.drawable.nw13};

    /**
     * Label 14, TEXT: 23 ids, txt1 to txt23, at positions 0 to 22.
     */
    public static int[] stTextList = {R.drawable.txt1, R.drawable.txt2, R.drawable.txt3, R.drawable.txt4, R.drawable.txt5, R.drawable.txt6, R.drawable.txt7, R.drawable.txt8,
            R.drawable.txt9, R.drawable.txt10, R.drawable.txt11, R.drawable.txt12, R.drawable.txt13, R.drawable.txt14, R.drawable.txt15, R.drawable.txt16, R.drawable.txt17, R.drawable.txt18,
            R.drawable.txt19, R.drawable.txt20, R.drawable.txt21, R.drawable.txt22, R.drawable.txt23
    };

    /**
     * Label 15, CATS: 28 ids, catt1 to catt28, at positions 0 to 27.
     */
    public static int[] stCatList = {R.drawable.catt1, R.drawable.catt2, R.drawable.catt3, R.drawable.catt4, R.drawable.catt5, R.drawable.catt6, R.drawable.catt7, R.drawable.catt8,
            R.drawable.catt9, R.drawable.catt10, R.drawable.catt11, R.drawable.catt12, R.drawable.catt13, R.drawable.catt14, R.drawable.catt15, R.drawable.catt16, R.drawable.catt17,
            R.drawable.catt18, R.drawable.catt19, R.drawable.catt20, R.drawable.catt21, R.drawable.catt22, R.drawable.catt23, R.drawable.catt24,
            R.drawable.catt25, R.drawable.catt26, R.drawable.catt27, R.drawable.catt28
    };

    /**
     * Label 16, EMOJIS: 25 ids, emg1 to emg25, at positions 0 to 24.
     */
    public static int[] stEmojiList = {R.drawable.emg1, R.drawable.emg2, R.drawable.emg3, R.drawable.emg4, R.drawable.emg5, R.drawable.emg6, R.drawable.emg7, R.drawable.emg8,
            R.drawable.emg9, R.drawable.emg10, R.drawable.emg11, R.drawable.emg12, R.drawable.emg13, R.drawable.emg14, R.drawable.emg15, R.drawable.emg16, R.drawable.emg17,
            R.drawable.emg18, R.drawable.emg19, R.drawable.emg20, R.drawable.emg21, R.drawable.emg22, R.drawable.emg23, R.drawable.emg24, R.drawable.emg25
    };

    /**
     * Label 17, the second FUNNY: 22 ids, fun1 to fun22. It has the same length as
     * stFunnyShayariList but holds different drawables.
     */
    public static int[] stFunnyList = {R.drawable.fun1, R.drawable.fun2, R.drawable.fun3, R.drawable.fun4, R.drawable.fun5, R.drawable.fun6, R.drawable.fun7, R.drawable.fun8,
            R.drawable.fun9, R.drawable.fun10, R.drawable.fun11, R.drawable.fun12, R.drawable.fun13, R.drawable.fun14, R.drawable.fun15, R.drawable.fun16, R.drawable.fun17,
            R.drawable.fun18, R.drawable.fun19, R.drawable.fun20, R.drawable.fun21, R.drawable.fun22
    };

    /**
     * Label 18, RABBIT, the last of the 19: 25 ids, rebb1 to rebb25, at positions 0 to 24.
     */
    public static int[] stRabbitList = {R.drawable.rebb1, R.drawable.rebb2, R.drawable.rebb3, R.drawable.rebb4, R.drawable.rebb5, R.drawable.rebb6, R.drawable.rebb7, R.drawable.rebb8,
            R.drawable.rebb9, R.drawable.rebb10, R.drawable.rebb11, R.drawable.rebb12, R.drawable.rebb13, R.drawable.rebb14, R.drawable.rebb15, R.drawable.rebb16, R.drawable.rebb17,
            R.drawable.rebb18, R.drawable.rebb19, R.drawable.rebb20, R.drawable.rebb21, R.drawable.rebb22, R.drawable.rebb23, R.drawable.rebb24, R.drawable.rebb25
    };


}
