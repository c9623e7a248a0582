/*
 * Adds the lessons screen's class list to a lazy list in one of two layouts. The student layout
 * has a header, filter tabs, an empty placeholder and a row per class. The teacher layout has a
 * filter header and rows that also take the coroutine scope, haptics and repository. Both layouts
 * share the expanded-row and pending-cancel state holders and key rows by lesson id.
 */
package app.lessons

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.auth.AuthRepository
import app.ui.HapticFeedbackHelper
import kotlinx.coroutines.CoroutineScope

/** Student side: header, filter row, empty placeholder and one row per class. */
fun LazyListScope.studentClassesContent(
    classes: List<Lesson>,
    onWeeklyLessons: () -> Unit,
    viewModel: ClassesViewModel,
    selectedFilter: MutableState<*>,
    onBookLesson: () -> Unit,
    onOpenClass: (Lesson) -> Unit,
    expandedClass: MutableState<*>,
    pendingCancel: MutableState<*>
) {
    item { MyClassesHeader(onWeeklyLessons) }
    item { ClassFilterTabs(viewModel, selectedFilter) }
    // The placeholder is added next to items(...), which emits nothing for an empty list.
    if (classes.isEmpty()) {
        item { NoClassesPlaceholder(onBookLesson) }
    }
    // Keying by lesson id keeps a row's expanded state with its lesson when the filter changes the
    // list.
    items(classes, key = { it.id }) { lesson ->
        StudentClassRow(lesson, onOpenClass, expandedClass, pendingCancel, selectedFilter)
    }
}

/** Teacher side: filter header and one row per class. */
fun LazyListScope.teacherClassesContent(
    classes: List<Lesson>,
    selectedFilter: MutableState<*>,
    scope: CoroutineScope,
    haptics: HapticFeedbackHelper,
    repository: AuthRepository,
    expandedClass: MutableState<*>,
    pendingCancel: MutableState<*>,
    pendingConfirm: MutableState<*>
) {
    item { TeacherClassesHeader(selectedFilter) }
    // The teacher layout has no empty placeholder, so with no classes only the header shows.
    items(classes, key = { it.id }) { lesson ->
        TeacherClassRow(
            lesson,
            scope,
            haptics,
            repository,
            expandedClass,
            selectedFilter,
            pendingCancel,
            pendingConfirm
        )
    }
}
