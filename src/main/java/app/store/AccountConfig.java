package app.store;

import java.util.List;

/**
 * The logged-in account's rebate settings as the login answer (cmd 208) gives them: the rebate
 * list, whether rebates apply (isrebate) and the VIP flag (isvip).
 */
public class AccountConfig {

    private static List<?> list;
    private static int rebate;
    private static int vip;

    public static void setList(List<?> rebateList) {
        list = rebateList;
    }

    public static void setRebate(int isRebate) {
        rebate = isRebate;
    }

    public static void setVip(int isVip) {
        vip = isVip;
    }
}
