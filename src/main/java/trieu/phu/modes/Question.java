/*
 * Holds one question as a mutable record: its text, four answer strings, an int id and an int
 * trueamswer. The getters and setters pass values straight through with no validation, and @Keep
 * stops shrinking from removing or renaming the members.
 */
package trieu.phu.modes;

import androidx.annotation.Keep;

@Keep
public class Question {

    public int id = 0;
    /**
     * Answer texts default to empty strings, not null.
     */
    public String question = "", amswera = "", amswerb = "", amswerc = "", amswerd = "";
    /**
     * Defaults to 1; setTrueamswer accepts any int with no range check.
     */
    public int trueamswer = 1;

    public String getAmswera() {
        return amswera;
    }

    public String getAmswerb() {
        return amswerb;
    }

    public String getAmswerc() {
        return amswerc;
    }

    public String getAmswerd() {
        return amswerd;
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public int getTrueamswer() {
        return trueamswer;
    }

    public void setAmswera(String amswera) {
        this.amswera = amswera;
    }

    public void setAmswerb(String amswerb) {
        this.amswerb = amswerb;
    }

    public void setAmswerc(String amswerc) {
        this.amswerc = amswerc;
    }

    public void setAmswerd(String amswerd) {
        this.amswerd = amswerd;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTrueamswer(int trueamswer) {
        this.trueamswer = trueamswer;
    }

}
