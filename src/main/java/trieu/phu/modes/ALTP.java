/*
 * Holds one quiz question as a mutable record: four option texts A to D, a sound reference, an ID,
 * an author, a level and an int T. All fields are public and have defaults, so a record made by
 * the no-arg constructor has empty strings, LEVEL 1 and T 1. The String constructor fills in one
 * of a few hard-coded questions chosen by key, and the getters and setters read and write the
 * fields directly with no checks. @Keep stops code shrinking from removing or renaming the class
 * and its members.
 */
package trieu.phu.modes;

import androidx.annotation.Keep;

@Keep
public class ALTP {
    /**
     * Strings start empty rather than null, so a record that is only partly filled still returns
     * non-null text.
     */
    public String ID = "", SOUNDQUESTION = "", QUESTION = "",A = "", B = "",
            C = "", D = "", AUTHOR = "";
    public int LEVEL = 1, T = 1;


    public ALTP() {

    }

    /**
     * ID is always "0" and LEVEL always 1 here, and the key itself is stored in AUTHOR, so
     * getAUTHOR returns the key that picked the question.
     */
    public ALTP(String question) {
        this.ID = "0";
        this.LEVEL = 1;
        this.AUTHOR = question;
        // A null key makes this string switch throw NullPointerException. Any key other than "bm",
        // "lvs" or "gsx", for example "abc" or "", falls to the default case and gives the flower
        // question with T 1.
        switch (question) {
            case "bm":
                this.SOUNDQUESTION = "4082";
                this.QUESTION = "Quần đảo Hoàng Sa và quần đảo Trường Sa thuộc chủ quyền của quốc gia nào?";
                this.A = "Việt Nam";
                this.B = "Campuchia";
                this.C = "Phillippines";
                this.D = "Indonesia";
                this.T = 1;
                break;
            case "lvs":
                this.SOUNDQUESTION = "q43_2";
                this.QUESTION = "Điền vào câu tục ngữ sau: Cây ngay không sợ ...?";
                this.A = "Ngồi";
                this.B = "Rét";
                this.C = "Đứng";
                this.D = "Nằm";
                // Only the "lvs" entry sets T to 3; every other branch sets it to 1.
                this.T = 3;
                break;
            case "gsx":
                this.SOUNDQUESTION = "6023";
                this.QUESTION = "Đâu không phải là loài động vật có sừng?";
                this.A = "Sư tử";
                this.B = "Tê giác";
                this.C = "Linh dương";
                this.D = "Tuần lộc";
                this.T = 1;
                break;
            default:
                this.SOUNDQUESTION = "2411";
                this.QUESTION = "Đâu là tên của một loại hoa?";
                this.A = "Loa kèn";
                this.B = "Loa phường";
                this.C = "Loa đài";
                this.D = "Loa bluetooth";
                this.T = 1;
                break;
        }
    }

    public String getA() {
        return A;
    }

    public String getAUTHOR() {
        return AUTHOR;
    }

    public String getB() {
        return B;
    }

    public String getC() {
        return C;
    }

    public String getD() {
        return D;
    }

    public String getID() {
        return ID;
    }

    public int getLEVEL() {
        return LEVEL;
    }

    public String getQUESTION() {
        return QUESTION;
    }

    public String getSOUNDQUESTION() {
        return SOUNDQUESTION;
    }

    public int getT() {
        return T;
    }

    public void setA(String a) {
        A = a;
    }

    public void setAUTHOR(String AUTHOR) {
        this.AUTHOR = AUTHOR;
    }

    public void setB(String b) {
        B = b;
    }

    public void setC(String c) {
        C = c;
    }

    public void setD(String d) {
        D = d;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLEVEL(int LEVEL) {
        this.LEVEL = LEVEL;
    }

    public void setQUESTION(String QUESTION) {
        this.QUESTION = QUESTION;
    }

    public void setSOUNDQUESTION(String SOUNDQUESTION) {
        this.SOUNDQUESTION = SOUNDQUESTION;
    }

    public void setT(int t) {
        T = t;
    }
}
