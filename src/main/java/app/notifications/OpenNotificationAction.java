/*
 * Handles opening a notification. If the item has no read time, it replaces the shared list with a
 * copy where the matching entry carries a read time, then launches
 * MarkReadCoroutineKt.markReadCoroutine(repo, item) on the given scope. In every case it passes
 * the item's link, if any, to onLink. The list is written before the coroutine is launched, so the
 * UI shows the item as read without waiting for the repository.
 */
package app.notifications;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;

import app.auth.AuthRepository;

import app.data.model.NotificationItem;

import java.util.ArrayList;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OpenNotificationAction implements kotlin.jvm.functions.Function0<Unit> {
    public final NotificationItem item;
    public final CoroutineScope scope;
    public final Function1 onLink;
    public final MutableState items;
    public final AuthRepository repo;

    public OpenNotificationAction(NotificationItem notificationItem, CoroutineScope coroutineScope, Function1 onLink, MutableState items, AuthRepository authRepository) {
        this.item = notificationItem;
        this.scope = coroutineScope;
        this.onLink = onLink;
        this.items = items;
        this.repo = authRepository;
    }

    @Override
    public final Unit invoke() {
        // Only an unread item updates the local list and marks it read on the server through the
        // repository. An already-read item goes straight to the link check.
        if (this.item.getReadAt() == null) {
            // The list state may hold null; in that case null is written back and no copy is
            // built.
            Iterable current = (List)this.items.getValue();
            ArrayList updated;
            if (current != null) {
                updated = new ArrayList<>();
                // Mark the opened notification as read in the local list
                for (NotificationItem entry : (Iterable<NotificationItem>)current) {
                    if (entry.getId() == this.item.getId()) {
                        // Only entries with a matching id are replaced by the copy from
                        // withReadAt, which has a non-null read time so a later open skips this
                        // branch; other entries are added unchanged, keeping size and order.
                        entry = entry.withReadAt("now");
                    }
                    updated.add(entry);
                }
            } else {
                updated = null;
            }
            this.items.setValue(updated);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, MarkReadCoroutineKt.markReadCoroutine(this.repo, this.item));
        }
        String link = this.item.getLink();
        // With no link nothing is forwarded, but an unread item has still been marked read above.
        if (link != null) {
            this.onLink.invoke(link);
        }
        return Unit.INSTANCE;
    }
}
