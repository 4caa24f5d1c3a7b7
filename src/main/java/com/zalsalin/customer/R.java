package com.zalsalin.customer;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131034177;
        public static int purple_200 = 2131035254;
        public static int purple_500 = 2131035255;
        public static int purple_700 = 2131035256;
        public static int teal_200 = 2131035351;
        public static int teal_700 = 2131035352;
        public static int white = 2131035371;

        private color() {}
    }

    public static final class drawable {
        public static int bg_customer_1 = 2131165323;
        public static int bg_customer_2 = 2131165324;
        public static int bg_customer_3 = 2131165325;
        public static int bg_customer_4 = 2131165326;
        public static int bg_customer_5 = 2131165327;
        public static int bg_customer_blue = 2131165328;
        public static int bg_customer_gray = 2131165329;
        public static int bg_customer_gray2 = 2131165330;
        public static int bg_helper_bord_1 = 2131165338;
        public static int bg_helper_bord_2 = 2131165339;

        private drawable() {}
    }

    public static final class id {
        public static int advise_adv = 2131230794;
        public static int advise_app = 2131230795;
        public static int button_1 = 2131230854;
        public static int button_2 = 2131230855;
        public static int custom_email = 2131230920;
        public static int custom_phone = 2131230921;
        public static int dialog_img = 2131230938;
        public static int dialog_tips = 2131230940;
        public static int edit_desc = 2131230969;
        public static int edit_desc_num = 2131230970;
        public static int edit_email = 2131230971;
        public static int edit_phonenum = 2131230974;
        public static int feedback_adv_txt1 = 2131231006;
        public static int feedback_adv_txt2 = 2131231007;
        public static int feedback_app_txt1 = 2131231008;
        public static int feedback_app_txt2 = 2131231009;
        public static int is_adv = 2131231121;
        public static int item_content = 2131231124;
        public static int item_deal = 2131231125;
        public static int item_time = 2131231126;
        public static int item_type = 2131231128;
        public static int my_record_txt1 = 2131231322;
        public static int my_record_txt2 = 2131231323;
        public static int no_data = 2131231342;
        public static int recyclerView = 2131231464;
        public static int rest = 2131231471;
        public static int reste = 2131231473;
        public static int submit = 2131231577;
        public static int tip_ali = 2131231643;
        public static int tips = 2131231644;
        public static int tips_wx = 2131231645;
        public static int title = 2131231646;
        public static int to_course = 2131231650;
        public static int to_record_center = 2131231651;
        public static int toolbar = 2131231654;
        public static int toolbar_back = 2131231656;
        public static int top_background = 2131231661;
        public static int upload_pic = 2131231735;

        private id() {}
    }

    public static final class layout {
        public static int activity_course_back = 2131427378;
        public static int activity_customer_detail = 2131427379;
        public static int activity_customer_service_center = 2131427380;
        public static int activity_special_customer_service = 2131427394;
        public static int dialog_advise_adv = 2131427417;
        public static int dialog_advise_app = 2131427418;
        public static int item_customer_center = 2131427445;

        private layout() {}
    }

    public static final class mipmap {
        public static int zym_customer_1 = 2131624320;
        public static int zym_customer_10 = 2131624321;
        public static int zym_customer_11 = 2131624322;
        public static int zym_customer_2 = 2131624323;
        public static int zym_customer_3 = 2131624324;
        public static int zym_customer_4 = 2131624325;
        public static int zym_customer_5 = 2131624326;
        public static int zym_customer_6 = 2131624327;
        public static int zym_customer_7 = 2131624328;
        public static int zym_customer_8 = 2131624329;
        public static int zym_customer_9 = 2131624330;

        private mipmap() {}
    }

    public static final class style {
        public static int Theme_LzyEasyView = 2131886736;

        private style() {}
    }
}
