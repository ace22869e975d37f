package jalvitra.editor.status.utils;

public class DataList {

    // Background drawable resource ids
    public static int[] listBgArray = {2131231625, 2131231628, 2131231629,
            2131231630, 2131231631,2131231632,2131231633,2131231634,
            2131231635,2131231626, 2131231627

    };
}
