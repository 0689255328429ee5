package androidx.activity;

public class b_2 {
    public static String k(String s, int i) {
        return s + i;
    }

    public static String p(String a, String b, String c) {
        return a + b + c;
    }

    public static String n(String s, Object o) {
        return s + o;
    }
}
