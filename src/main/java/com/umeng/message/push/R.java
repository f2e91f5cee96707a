package com.umeng.message.push;

public final class R
{
    private R()
    {
    }

    public static final class id
    {
        public static final int notification_bar_image = 2131231197;
        public static final int u_push_notification_banner_image = 2131231426;
        public static final int u_push_notification_content = 2131231427;
        public static final int u_push_notification_icon = 2131231428;
        public static final int u_push_notification_title = 2131231429;
        public static final int u_push_notification_top = 2131231430;


        private id()
        {
        }
    }

    public static final class layout
    {

        private layout()
        {
        }

        public static final int upush_bar_image_notification = 2131427504;
        public static final int upush_notification_banner = 2131427505;

    }

    public static final class string
    {

        public static final int app_name = 2131755086;

        private string()
        {
        }
    }

}
