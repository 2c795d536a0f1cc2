/*
 * Binds session entries to rows of sessions_item, showing app name, OS, last IP and a relative
 * "ago" label built from the last-activity string. setData swaps in the caller's list and redraws
 * every row. The click callback is read when each holder is created and stored in it. Each bind
 * then sets the row's click to report the id of the entry it now shows.
 */
package com.quavitro.gologin_mobile.ui.personalArea.ActiveSessions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitro.gologin_mobile.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class ActiveSessionsAdapter extends RecyclerView.Adapter<ActiveSessionsAdapter.ActiveSessionViewHolder> {

    /**
     * The list starts empty, so getItemCount is 0 until setData is called.
     */
    private ArrayList<ActiveSessionsPojo> activeSessions = new ArrayList<>();

    /**
     * This is package-private and assigned by the activity, and each holder copies it when
     * created.
     */
    SessionClick sessionClick;

    public void setData(ArrayList<ActiveSessionsPojo> activeSessions) {
        // The caller's list object is stored, not a copy, so later changes the caller makes show
        // up at the next redraw. Passing null makes getItemCount throw.
        this.activeSessions = activeSessions;

        // The whole list is redrawn, with no per-item change animations.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ActiveSessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sessions_item, parent, false);

        return new ActiveSessionViewHolder(view, sessionClick);

    }

    @Override
    public void onBindViewHolder(@NonNull ActiveSessionViewHolder holder, final int position) {
        // Holders are recycled, so bind must reset every view, including the click listener and
        // time text.
        holder.bind(activeSessions.get(position));
    }

    @Override
    public int getItemCount() {
        return activeSessions.size();
    }

    public class ActiveSessionViewHolder extends RecyclerView.ViewHolder{

        private MaterialTextView sessionName;
        private MaterialTextView sessionTime;
        private MaterialTextView sessionOs;
        private MaterialTextView sessionIp;

        private SessionClick sessionClick;

        public ActiveSessionViewHolder(@NonNull View itemView, SessionClick sessionClick) {
            super(itemView);

            sessionName = itemView.findViewById(R.id.session_name);
            sessionOs = itemView.findViewById(R.id.session_os);
            sessionTime = itemView.findViewById(R.id.session_time);
            sessionIp = itemView.findViewById(R.id.session_ip);

            this.sessionClick = sessionClick;
        }

        void bind(final ActiveSessionsPojo activeSession) {
            sessionName.setText(activeSession.getApp());
            sessionOs.setText(activeSession.getOs());
            sessionIp.setText(activeSession.getLastIp());
            // A new listener is set on each bind so that a recycled row reports the id of its
            // current entry, not its previous one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sessionClick.onSessionClick(activeSession.getId());
                }
            });
            // Without a last activity time the row shows no time.
            sessionTime.setText("");
            if (activeSession.getLastActivity() != null) {
                // The server's time is in UTC, so it is compared with the UTC clock.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // Assumes a "yyyy-MM-ddTHH:mm"-style string, reading fixed positions, e.g.
                // "2021-03-05T14:07:09" gives 2021, 03, 05, 14, 07. Shorter strings throw.
                String year = activeSession.getLastActivity().substring(0, 4);
                String month = activeSession.getLastActivity().substring(5, 7);
                String day = activeSession.getLastActivity().substring(8, 10);
                String hour = activeSession.getLastActivity().substring(11, 13);
                String minute = activeSession.getLastActivity().substring(14, 16);
                // Only the largest differing unit is shown, from year down to minute, so Dec 31
                // against Jan 1 reads "1year ago".
                if (calendar.get(Calendar.YEAR) != Integer.parseInt(year)) {
                    if (calendar.get(Calendar.YEAR) - Integer.parseInt(year) == 1) {
                        sessionTime.setText(calendar.get(Calendar.YEAR) - Integer.parseInt(year) + "year ago");
                    } else {
                        sessionTime.setText(calendar.get(Calendar.YEAR) - Integer.parseInt(year) + " years ago");
                    }
                } else {
                    // Calendar.MONTH counts from 0, hence the +1. For example, April gives 3 + 1 =
                    // 4, which matches the "04" slice.
                    if (calendar.get(Calendar.MONTH) + 1 != Integer.parseInt(month)) {
                        if (calendar.get(Calendar.MONTH) + 1 - Integer.parseInt(month) == 1) {
                            sessionTime.setText("month ago");
                        } else {
                            sessionTime.setText(calendar.get(Calendar.MONTH) + 1 - Integer.parseInt(month) + " months ago");
                        }
                    } else {
                        if (calendar.get(Calendar.DAY_OF_MONTH) != Integer.parseInt(day)) {
                            if (calendar.get(Calendar.DAY_OF_MONTH) - Integer.parseInt(day) == 1) {
                                sessionTime.setText("day ago");
                            } else {
                                sessionTime.setText(calendar.get(Calendar.DAY_OF_MONTH) - Integer.parseInt(day) + " days ago");
                            }
                        } else {
                            // HOUR_OF_DAY runs from 0 to 23, so it is compared directly with the
                            // 24-hour slice.
                            if (calendar.get(Calendar.HOUR_OF_DAY) != Integer.parseInt(hour)) {
                                if (calendar.get(Calendar.HOUR_OF_DAY) - Integer.parseInt(hour) == 1) {
                                    sessionTime.setText("hour ago");
                                } else {
                                    sessionTime.setText(calendar.get(Calendar.HOUR_OF_DAY) - Integer.parseInt(hour) + " hours ago");
                                }
                            } else {
                                if (calendar.get(Calendar.MINUTE) != Integer.parseInt(minute)) {
                                    if (calendar.get(Calendar.MINUTE) - Integer.parseInt(minute) == 1) {
                                        sessionTime.setText("minute ago");
                                    } else {
                                        sessionTime.setText(calendar.get(Calendar.MINUTE) - Integer.parseInt(minute) + " minutes ago");
                                    }
                                } else {
                                    // This is reached only when year, month, day, hour and minute
                                    // all match the current UTC time.
                                    sessionTime.setText("a few seconds ago");
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
