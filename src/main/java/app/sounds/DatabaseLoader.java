/*
 * Fills the activity's question list from a text database and then hands off to the activity's
 * init step. For vi_vn the file comes from BlogDatabaseDownloader and for en_us from
 * UsDatabaseDownloader, with a bundled asset as fallback; any other language leaves the text empty
 * and the list empty. Records are split on } and their fields on ^, and a record that fails to
 * parse is skipped without stopping the rest.
 */
package app.sounds;

import java.io.File;
import java.util.ArrayList;

import trieu.phu.general.clsDataBase;
import trieu.phu.modes.ALTP;
import trieu.phu.tv.MainActivity;

public class DatabaseLoader implements Runnable {
    public final MainActivity activity;

    public DatabaseLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Starts empty, so an unknown language, or three passes that yield nothing, leave nothing
        // to parse.
        String databaseContent = "";

        try {
            activity.initDone = false;
            activity.allQuestions = new ArrayList<>();
            String[] entryParts;

            if (activity.language.equals("vi_vn")) {
                File vietnameseDbFile = new File(activity.gsxDatabasePath);

                // Up to three tries: downloaded file first, bundled asset as fallback
                for (int retry = 0; retry < 3; retry++) {
                    // A missing file skips straight to the asset. A read that throws falls back to
                    // the asset within the same pass.
                    if (vietnameseDbFile.exists()) {
                        try {
                            databaseContent = clsDataBase.loadDataApp(vietnameseDbFile);
                        } catch (Exception e) {
                            databaseContent = clsDataBase.LoadDataAssets("altp_gsx.txt", activity);
                        }
                        if (!databaseContent.isEmpty()) {
                            break;
                        }
                    }
                    // Reached when the file is missing or gave empty text, so each pass ends with
                    // asset text or empty text. All three passes run only while both sources stay
                    // empty.
                    databaseContent = clsDataBase.LoadDataAssets("altp_gsx.txt", activity);
                    if (!databaseContent.isEmpty()) {
                        break;
                    }
                }
            } else if (activity.language.equals("en_us")) {
                File usDbFile = new File(activity.usDatabasePath);

                for (int retry = 0; retry < 3; retry++) {
                    if (usDbFile.exists()) {
                        try {
                            databaseContent = clsDataBase.loadDataApp(usDbFile);
                        } catch (Exception e) {
                            databaseContent = clsDataBase.LoadDataAssets("altp_us_rp.txt", activity);
                        }
                        if (!databaseContent.isEmpty()) {
                            break;
                        }
                    }
                    databaseContent = clsDataBase.LoadDataAssets("altp_us_rp.txt", activity);
                    if (!databaseContent.isEmpty()) {
                        break;
                    }
                }
            }

            // Text without any } adds no questions, even if it is not blank.
            if (!databaseContent.trim().equals("") && databaseContent.contains("}")) {
                String[] entries = databaseContent.split("\\}");

                for (String entry : entries) {
                    if (entry.contains("^")) {
                        // Example: the record 12^s1^Which?^3^a^b^c^d^2^x gives ID 12, LEVEL 3 and
                        // T 2. The piece after the last } is split too, but it is used only if it
                        // holds ^ and ten fields.
                        entryParts = entry.split("\\^");

                        // Fewer than ten fields throws ArrayIndexOutOfBoundsException, and a
                        // non-numeric level or T throws NumberFormatException; either way only
                        // that record is dropped. ID and the answers are not trimmed, so a newline
                        // after the previous } stays at the start of the ID.
                        try {
                            ALTP question = new ALTP();
                            question.setID("" + entryParts[0]);
                            question.setSOUNDQUESTION(entryParts[1].trim());
                            question.setQUESTION(entryParts[2].trim());
                            question.setLEVEL(Integer.parseInt(entryParts[3].trim()));
                            question.setA("" + entryParts[4]);
                            question.setB("" + entryParts[5]);
                            question.setC("" + entryParts[6]);
                            question.setD("" + entryParts[7]);
                            question.setT(Integer.parseInt(entryParts[8].trim()));
                            question.setAUTHOR(entryParts[9]);
                            activity.allQuestions.add(question);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            // Called only after parsing finishes, so pickQuestion sees the complete list.
            activity.currentQuestion = activity.pickQuestion(1);
            activity.onInit();
            // On an empty list, get(0) throws IndexOutOfBoundsException and the outer catch
            // swallows it, so the second onInit call is skipped. When questions are present,
            // onInit runs twice.
            activity.allQuestions.get(0).getA();
            activity.onInit();
        } catch (Exception e) {
        }
    }
}
