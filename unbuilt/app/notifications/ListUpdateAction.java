package app.notifications;

import P.c0_2;

import N2.e_2;

import I2.B_2;

import app.auth.AuthRepository;

import app.data.model.NotificationItem;

import java.util.ArrayList;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListUpdateAction implements x2.a_2 {
    public final NotificationItem $item;
    public final e_2 $scope;
    public final Function1 $onLink;
    public final c0_2 $items;
    public final AuthRepository $repo;

    public ListUpdateAction(NotificationItem notificationItem, e_2 coroutineScope, Function1 onLink, c0_2 items, AuthRepository authRepository) {
        this.$item = notificationItem;
        this.$scope = coroutineScope;
        this.$onLink = onLink;
        this.$items = items;
        this.$repo = authRepository;
    }

    @Override
    public final Object invoke() {
        NotificationItem notificationItem = this.$item;
        // Only an unread item updates the local list and builds CheckoutResponseSerializer for the
        // repository. An already-read item goes straight to the link check.
        if (notificationItem.readAt == null) {
            c0_2 items = this.$items;
            Iterable current = (List)items.getValue();
            ArrayList updated;
            if (current != null) {
                // Builds a new list instead of changing the old one, so the state gets a different
                // instance. Entries with a matching id get the read stamp "now", and a null list
                // stays null.
                updated = new ArrayList<>(l2.o_2.L(current, 10));
                // Mark the opened notification as read in the local list
                for (NotificationItem entry : (Iterable<NotificationItem>)current) {
                    if (entry.id == notificationItem.id) {
                        entry = NotificationItem.withReadAt(entry, "now");
                    }
                    updated.add(entry);
                }
            } else {
                updated = null;
            }
            items.setValue(updated);
            B_2.w(this.$scope, null, null, new CheckoutResponseSerializer(this.$repo, notificationItem, null), 3);
        }
        // The link is followed whether or not the item was unread, after the local list update.
        String link = notificationItem.link;
        if (link != null) {
            this.$onLink.invoke(link);
        }
        return k2.z_2.a;
    }
}
