/*
 * Lists pending group invitations with accept and decline buttons. A tap calls updateStatus, which
 * checks connectivity and sends accepted or declined for that invitation's group to the server. On
 * success it toasts the outcome, tracks an event, removes the invitation from the list shared with
 * the ArrayAdapter base, and updates the main screen's dot indicator. The context must be a
 * BaseActivity; the dot update also expects a MainActivity and is skipped with a logged exception
 * otherwise.
 */
package com.renrato.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrato.BaseActivity;
import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.rest.RestClient;
import com.renrato.rest.model.GroupNotification;
import com.renrato.utils.Logger;
import com.renrato.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class NotificationAdapter extends ArrayAdapter<GroupNotification> {

    /**
     * Same list object given to the base adapter, so removing an item here also removes it from
     * what getItem returns.
     */
    private ArrayList<GroupNotification> list;
    private LayoutInflater inflater;
    private Context context;

    public NotificationAdapter(Context context, ArrayList<GroupNotification> list) {
        super(context, R.layout.row_notifications, list);

        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled; the texts and both listeners are set again below so a reused row
            // acts on its new position.
            convertView = inflater.inflate(R.layout.row_notifications, null);
        }

        TextView tvGroupName = (TextView) convertView.findViewById(R.id.tv_group_name);
        TextView tvSentBy = (TextView) convertView.findViewById(R.id.tv_sent_by);

        tvGroupName.setText(getItem(position).getGroupName());
        // sent_by is a format string filled with the sender's full name.
        tvSentBy.setText(String.format(context.getString(R.string.sent_by), getItem(position).getFullName()));

        ImageView ivAccept = (ImageView) convertView.findViewById(R.id.iv_accept);
        ImageView ivDeclined = (ImageView) convertView.findViewById(R.id.iv_declined);

        // Each listener captures the position this row was last bound to.
        ivAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateStatus(position, true);
            }
        });

        ivDeclined.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateStatus(position, false);
            }
        });

        return convertView;
    }

    /**
     * position indexes list at the moment of the tap; isAccepted picks the status sent and the
     * wording of the toast.
     */
    private void updateStatus(final int position, final boolean isAccepted) {
        ((BaseActivity) context).showProgressbar();

        // The progress bar is shown before the connectivity check and is dismissed on the
        // offline branch.
        if (!((BaseActivity) context).isOnLine()) {
            ((BaseActivity) context).dismiss();
            ((BaseActivity) context).toast(R.string.check_data_connection);
        } else {
            final SessionManager session = new SessionManager(context);

            RestClient restClient = new RestClient(context, 1);

            HashMap<String, String> map = new HashMap<>();
            // The status sent is either accepted or declined.
            map.put("status", isAccepted ? "accepted" : "declined");

            // The invitation and its group ID are read before the request is sent.
            final GroupNotification item = list.get(position);
            final int groupID = item.getGroupId();
            restClient.getRenratoService().membersAcceptedDeclined(session.getUserID(), groupID, map, new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    ((BaseActivity) context).dismiss();

                    try {
                        byte[] bytes = ((TypedByteArray) response.getBody()).getBytes();
                        String responseString = new String(bytes);

                        // Parsing only checks that the reply is JSON; a non-JSON body throws, is
                        // logged, and leaves the invitation in place.
                        new JSONObject(responseString);

                        // The message is built locally from isAccepted, not taken from the server
                        // reply.
                        String msg = "You " + ((isAccepted ? "accepted" : "declined")) + " the group request.";
                        ((BaseActivity) context).toast(msg);

                        ((BaseActivity) context).trackEvent(R.string.dashboard, "Click", "Invitation " + ((isAccepted ? "accepted" : "declined")));

                        // Removes the invitation captured when the request started, even if the
                        // list changed before the reply arrived.
                        list.remove(item);
                        // With one invitation left before removal, the list becomes empty and the
                        // dot below is hidden.
                        notifyDataSetChanged();

                        // The dot stays visible while any invitations remain; a context that is
                        // not a MainActivity throws ClassCastException, which is logged.
                        try {
                            ((MainActivity) context).setIsDotVisible(list.size() != 0);
                        } catch (Exception e) {
                            Logger.dump(e);
                        }
                    } catch (Exception e) {
                        Logger.dump(e);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    ((BaseActivity) context).dismiss();
                    // A failed request only dismisses the progress bar and logs; the invitation
                    // stays and no message is shown.
                    Logger.dump(error);
                }
            });
        }
    }
}
