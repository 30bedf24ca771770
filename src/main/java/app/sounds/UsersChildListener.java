/*
 * Keeps the activity's ranking list up to date. Only the callback d does any work: it turns each
 * snapshot into a User, adds it to userList, sorts the list, caps its size and installs a fresh
 * RankAdapter on rankRecycler. The other four callbacks are empty. Each call rebuilds the adapter
 * and layout manager for the whole list.
 */
package app.sounds;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.adapter.RankAdapter;
import trieu.phu.modes.User;
import trieu.phu.tv.MainActivity;

public class UsersChildListener implements c.c.d.q.b_2 {
    public final MainActivity activity;

    public UsersChildListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.d.q.d_2 error) {
    }

    @Override
    public void b(c.c.d.q.c_2 snapshot, String previousChildName) {
    }

    @Override
    public void c(c.c.d.q.c_2 snapshot, String previousChildName) {
    }

    @Override
    public void d(c.c.d.q.c_2 snapshot, String previousChildName) {
        // The snapshot value is mapped to User.class and appended without checking for an existing
        // entry, so a repeated delivery adds a second copy.
        User user = c.c.d.q.t.z0.p.a_2.b(snapshot.a.c_4.getValue(), User.class);
        activity.userList.add(user);

        // Higher level first, then higher numbermax, then lower review
        Collections.sort(activity.userList, new Comparator<User>() {
            @Override
            public int compare(User user1, User user2) {
                int level1 = user1.getLevel();
                int level2 = user2.getLevel();

                // A result of -1 puts user1 first. Example: levels 5 and 3 skip the outer if and
                // return -1, so 5 ranks above 3; levels 3 and 5 fall through to 1.
                int compareResult = -1;

                if (level1 <= level2) {
                    if (user1.getLevel() >= user2.getLevel()) {
                        if (user1.getNumbermax() > user2.getNumbermax()) {
                            return compareResult;
                        }
                        // With equal levels and equal numbermax, a lower review returns -1, an
                        // equal review returns 0, and a higher review falls through to 1.
                        if (user1.getNumbermax() >= user2.getNumbermax()) {
                            if (user1.getReview() < user2.getReview()) {
                                return compareResult;
                            }
                            if (user1.getReview() <= user2.getReview()) {
                                return 0;
                            }
                        }
                    }
                    compareResult = 1;
                }

                return compareResult;
            }
        });

        // Once the list holds more than 101 entries, it is replaced by a new copy of its first
        // 100, which drops the lowest-ranked users.
        if (activity.userList.size() > 101) {
            activity.userList = new ArrayList<>(activity.userList.subList(0, 100));
        }

        // A new adapter and layout manager are set on every added child, so the view always shows
        // the sorted, trimmed list.
        activity.rankAdapter = new RankAdapter(activity, activity.userList, activity.customTypeface);
        activity.rankRecycler.setAdapter(activity.rankAdapter);
        activity.rankRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void e(c.c.d.q.c_2 snapshot) {
    }
}
