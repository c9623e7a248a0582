/*
 * Holds seven composable bodies behind one three-argument function, chosen per call by caseIndex,
 * with the three captured values fixed at construction. Each body casts its arguments to a scope,
 * a Composer and an integer of change flags, then emits content through the composer. Cases 0, 1,
 * 2, 5 and the last case all follow the same pattern: open a group with S, read the slot with I,
 * rebuild a click or builder callback only when its inputs changed or the slot is empty, hand it
 * to c0, and close the group with p(false). Cases 3 and 4 build their layout nodes by hand, and
 * each opening W() is paired with a later p(true).
 */
package app.notifications

import A0.Z_2
import D.G0_2
import M.C2_2
import M.D3_2
import M.O4
import M.Z1_2
import M.a2_2
import M.a3_2
import M.e0_2
import M.p0_2
import M.t2_2
import M.y5
import M.z5
import P.W0
import P.c0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import app.browse.BrowseComposableSingletons
import app.browse.BrowseUiState
import app.browse.BrowseViewModel
import app.browse.CuratedSessionCardInner
import app.browse.MaterialContainer
import app.browse.ZoneContentLambda
import app.components.BrowseController
import app.components.SessionComponents
import app.auth.AuthRepository
import app.data.SessionConfig
import app.data.SessionRepository
import app.format.Formatters
import app.auth.Session
import app.navgraph.NavGraphLambda
import app.navigation.CalendarScreen
import app.navigation.NavItem
import i0.Q_2
import java.time.ZoneId
import w.S_2
import w.d0_2
import w.k0_2
import w.n0
import w.v0_2

/**
 * Composable content bodies sharing one class; [caseIndex] selects which body runs
 * with the three captured values.
 */
class SessionUiLambda(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * A wrong argument type fails at the cast with a ClassCastException before anything is
     * emitted. Every path ends by returning Unit, including the early returns.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        // Both values are read once before the branch because most cases use them:
        // modifierCompanion is the base modifier, and empty is the marker that the slot value from
        // I() is compared against by identity.
        val modifierCompanion = b0.l_2.a
        val empty = P.l_2.a
        // Values 0 through 5 choose a specific body, and any other value falls into the last
        // branch, which hosts the "classes" graph. For example, caseIndex 9 runs that last branch.
        when (caseIndex) {
            0 -> {
                // The cast of arg1 is kept even though its result is unused, so a wrong scope type
                // still fails here. The flags in arg3 are converted but ignored, so this body
                // never skips.
                arg1 as p.s_2
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                val composerImpl = composer as P.p_2
                // The integer passed to S is a fixed key for this group. It is paired with the
                // p(false) call below, so any code added between them belongs to the group.
                composerImpl.S(-1982527234)
                val coroutineScope = capturedFirst as N2.e_2
                val scopeChanged = composerImpl.h(coroutineScope)
                val repository = capturedSecond as AuthRepository
                // The callback is rebuilt when either the coroutine scope or the repository is
                // reported as changed. The third captured value is passed to the constructor but
                // is not checked, so a new third value alone keeps the old callback.
                val invalid = scopeChanged or composerImpl.h(repository)
                var remembered = composerImpl.I()
                // On first composition the slot still holds the empty marker, so the callback is
                // always built once even when nothing is reported as changed.
                if (invalid || remembered === empty) {
                    remembered = SessionSyncRepo(coroutineScope, repository, capturedThird as c0_2, 0)
                    composerImpl.c0(remembered)
                }
                val onClick = remembered as () -> Unit
                composerImpl.p(false)
                // The remembered callback is the first argument, and the remaining nulls and false
                // values are passed positionally. The two trailing integers are passed through
                // unchanged.
                D3_2.j(
                    onClick, null, false, null, null, null, null, null, null,
                    SessionComposableSingletons.actionContent, composerImpl, 805306368, 510,
                )
            }
            1 -> {
                arg1 as p.s_2
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                val modifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                val composerImpl = composer as P.p_2
                composerImpl.S(-1825599139)
                // The controller and the view model are the keys of the remembered callback. The
                // state in capturedThird is read later but does not cause a rebuild.
                val controller = capturedFirst as BrowseController
                val controllerChanged = composerImpl.h(controller)
                val viewModel = capturedSecond as BrowseViewModel
                val invalid = controllerChanged or composerImpl.h(viewModel)
                var remembered = composerImpl.I()
                if (invalid || remembered === empty) {
                    // The callback is built from the controller, the code 3 and the view model, in
                    // that order.
                    remembered = StartClickRefreshScheduler(controller, 3, viewModel)
                    composerImpl.c0(remembered)
                }
                val onClick = remembered as () -> Unit
                composerImpl.p(false)
                // The clickable modifier wraps the modifier built from modifierCompanion and 1.0,
                // so the click callback applies to the whole element passed to C2_2.a.
                val clickableModifier = androidx.compose.foundation.a_2.d(modifier, false, null, null, onClick, 7)
                val state = capturedThird as c0_2
                // The two lambdas are wrapped by X.b_2.c with fixed integer keys and the composer.
                // The card body captures the state, and the inner card captures the controller,
                // the view model and the state.
                C2_2.a(
                    BrowseComposableSingletons.headlineContent,
                    clickableModifier,
                    null,
                    X.b_2.c(-940121958, CuratedSessionCard(state, 3), composerImpl),
                    null,
                    X.b_2.c(-2073946024, CuratedSessionCardInner(controller, viewModel, state, 2), composerImpl),
                    null,
                    0.0f,
                    0.0f,
                    composerImpl,
                    199686,
                    468,
                )
            }
            2 -> {
                arg1 as S_2
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // The mask 0x11 equals 16 only when bit 0x10 is set and bit 0x01 is clear. For
                // example, flags 16 give 16 and 17 = 16, so the z() check may skip, while flags 17
                // give 17 and always render.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as P.p_2
                    if (composerImpl.z()) {
                        composerImpl.M()
                        return Unit
                    }
                }
                // Each tag gets its own group and its own remembered callback. A chip is selected
                // when its tag equals selectedTag in the BrowseUiState held by the state in
                // capturedThird, so at most the chips whose tag matches that one value are
                // selected. An empty list emits nothing.
                for (tag in capturedFirst as List<String>) {
                    val selected = ((capturedThird as c0_2).value as BrowseUiState).selectedTag == tag
                    val composerImpl = composer as P.p_2
                    composerImpl.S(989692766)
                    val viewModel = capturedSecond as BrowseViewModel
                    // The keys are the view model and the tag itself, so changing one tag's text
                    // rebuilds only that chip's callback.
                    val invalid = composerImpl.h(viewModel) or composerImpl.f(tag)
                    var remembered = composerImpl.I()
                    if (invalid || remembered === empty) {
                        // The callback is built from the view model, the code 4 and the tag.
                        remembered = StartClickRefreshScheduler(viewModel, 4, tag)
                        composerImpl.c0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composerImpl.p(false)
                    e0_2.a(
                        selected, onClick, X.b_2.c(1693593658, MaterialContainer(tag, 1), composerImpl),
                        null, false, null, null, null, null, null, null, null, composerImpl, 384, 0,
                    )
                }
            }
            3 -> {
                arg1 as w.y_2
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as P.p_2
                    if (composerImpl.z()) {
                        composerImpl.M()
                        return Unit
                    }
                }
                // The value 16 is reused below as the size passed to c_2.d for the online icon, so
                // changing it affects both places.
                val padding = 16f
                val cardModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, padding)
                // This column is the outer node. The title row and the info row are nested inside
                // it, and the final p(true) of this case closes it.
                val columnPolicy = w.w_2.a(w.n_2.c, b0.b_2.p, composer, 0)
                val composerImpl = composer as P.p_2
                val columnHash = composerImpl.P_3
                val columnLocals = composerImpl.m()
                val columnModifier = b0.a_2.d(composer, cardModifier)
                val createNode = z0.j.b
                // W() opens the node. If O is true, a new node is created with createNode;
                // otherwise the existing node is taken up with f0().
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.f0()
                }
                val setMeasurePolicy = z0.j.f
                P.d_2.X(composer, columnPolicy, setMeasurePolicy)
                val setLocals = z0.j.e
                P.d_2.X(composer, columnLocals, setLocals)
                val setKeyHash = z0.j.g
                // The key hash step runs when a new node is being created or when the value read
                // from the slot differs from the hash captured before W(), so an unchanged node
                // skips it.
                if (composerImpl.O || composerImpl.I() != columnHash) {
                    g3.b_2.o(columnHash, composerImpl, columnHash, setKeyHash)
                }
                val setModifier = z0.j.d
                P.d_2.X(composer, columnModifier, setModifier)
                val rowAlignment = b0.b_2.n
                val rowArrangement = w.n_2.a
                val titleRowPolicy = k0_2.b(rowArrangement, rowAlignment, composer, 48)
                val titleRowHash = composerImpl.P_3
                val titleRowLocals = composerImpl.m()
                val titleRowModifier = b0.a_2.d(composer, modifierCompanion)
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.f0()
                }
                P.d_2.X(composer, titleRowPolicy, setMeasurePolicy)
                P.d_2.X(composer, titleRowLocals, setLocals)
                if (composerImpl.O || composerImpl.I() != titleRowHash) {
                    g3.b_2.o(titleRowHash, composerImpl, titleRowHash, setKeyHash)
                }
                P.d_2.X(composer, titleRowModifier, setModifier)
                val rowScope = n0.a_3
                val session = capturedFirst as Session
                val typography = z5.a
                val titleStyle = (composerImpl.k(typography) as y5).h
                // The title modifier comes from the row scope with 1.0 and true, which places the
                // title and the badge in the same row.
                val titleModifier = rowScope.a(modifierCompanion, 1.0f, true)
                O4.b(
                    session.title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 0, 0, 65532,
                )
                // The badge is emitted after the title inside the title row. The p(true) that
                // follows closes that row.
                SessionComponents.UserSettingsScreenUi(session.badge, session.badgeDetail, composer, 0, 0)
                composerImpl.p(true)
                val spacing = 4f
                w.f_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, spacing))
                // This date line uses style k and the default color. Only the secondary text below
                // receives an explicit color.
                O4.b(
                    Formatters.formatDate(session.date), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, (composerImpl.k(typography) as y5).k, composer, 0, 0, 65534,
                )
                val bodyStyle = (composerImpl.k(typography) as y5).k
                // secondaryColor is passed in the third position, the color slot of O4.b, only for
                // the text from capturedSecond.
                val secondaryColor = (composerImpl.k(p0_2.a) as M.n0).s
                O4.b(
                    capturedSecond as String, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, bodyStyle, composer, 0, 0, 65530,
                )
                val infoRowPolicy = k0_2.b(rowArrangement, rowAlignment, composer, 48)
                val infoRowHash = composerImpl.P_3
                val infoRowLocals = composerImpl.m()
                val infoRowModifier = b0.a_2.d(composer, modifierCompanion)
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.f0()
                }
                P.d_2.X(composer, infoRowPolicy, setMeasurePolicy)
                P.d_2.X(composer, infoRowLocals, setLocals)
                if (composerImpl.O || composerImpl.I() != infoRowHash) {
                    g3.b_2.o(infoRowHash, composerImpl, infoRowHash, setKeyHash)
                }
                P.d_2.X(composer, infoRowModifier, setModifier)
                composerImpl.S(-552531199)
                val format = session.format
                // Any format other than the exact string "in_person" counts as online, including
                // an empty string, so the icon and a spacer come before the label.
                if (format != "in_person") {
                    // Builds and caches the icon on first use.
                    var icon = E2.l_2.g
                    if (icon == null) {
                        val builder = o0.d_2("Outlined.Videocam", false)
                        val fill = Q_2(i0.t_2.b)
                        val path = W0(2)
                        path.l(15.0f, 8.0f)
                        path.r(8.0f)
                        path.h(5.0f)
                        path.q(8.0f)
                        path.i(10.0f)
                        path.m(1.0f, -2.0f)
                        path.h(4.0f)
                        path.g(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                        path.r(10.0f)
                        path.g(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                        path.i(12.0f)
                        path.g(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                        path.r(-3.5f)
                        path.k(4.0f, 4.0f)
                        path.r(-11.0f)
                        path.k(-4.0f, 4.0f)
                        path.q(7.0f)
                        path.g(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                        path.e()
                        o0.d_2.a(builder, path.d, fill)
                        icon = builder.b()
                        E2.l_2.g = icon
                    }
                    // The icon is described as "Online" and sized with the same 16 used as the
                    // card padding.
                    t2_2.a(
                        icon, "Online", androidx.compose.foundation.layout.c_2.d(modifierCompanion, padding), 0L,
                        composer, 432, 8,
                    )
                    w.f_2.a(composer, androidx.compose.foundation.layout.c_2.p(modifierCompanion, spacing))
                }
                composerImpl.p(false)
                // The label joins the mode, a middle dot and the formatted time range. For
                // example, format "in_person" gives "In person · " followed by the range.
                O4.b(
                    Z_2.l(
                        if (format != "in_person") "Online" else "In person",
                        " \u00b7 ",
                        Formatters.formatTimeRange(session.startTime, session.endTime),
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.k(typography) as y5).l, composer, 0, 0, 65534,
                )
                // This closes the info row opened above. The next p(true) closes the outer column,
                // so an 8 spacer and the content from capturedThird sit below both rows.
                composerImpl.p(true)
                w.f_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, 8f))
                // capturedThird must be a two-argument function, or this cast fails. It is handed
                // to r0.c_2.f together with the composer.
                r0.c_2.f(capturedThird as Function2<*, *, *>, composer, 0)
                composerImpl.p(true)
            }
            4 -> {
                arg1 as w.y_2
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as P.p_2
                    if (composerImpl.z()) {
                        composerImpl.M()
                        return Unit
                    }
                }
                // This column holds two children: the Z1_2.a element, which carries the weight
                // element, and the helper text below it.
                val columnPolicy = w.w_2.a(w.n_2.c, b0.b_2.p, composer, 0)
                val composerImpl = composer as P.p_2
                val columnHash = composerImpl.P_3
                val columnLocals = composerImpl.m()
                val columnModifier = b0.a_2.d(composer, modifierCompanion)
                val createNode = z0.j.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.f0()
                }
                P.d_2.X(composer, columnPolicy, z0.j.f)
                P.d_2.X(composer, columnLocals, z0.j.e)
                val setKeyHash = z0.j.g
                if (composerImpl.O || composerImpl.I() != columnHash) {
                    g3.b_2.o(columnHash, composerImpl, columnHash, setKeyHash)
                }
                P.d_2.X(composer, columnModifier, z0.j.d)
                // The weight must be greater than zero. With the constant 1.0 the check passes, so
                // the throw is not reached.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // The second argument of LayoutWeightElement is fill, set here to false.
                val element = LayoutWeightElement(a.a_2.X(1.0f, Float.MAX_VALUE), false)
                val content = X.b_2.c(1492405099, ZoneContentLambda(3, capturedSecond as ZoneId), composer)
                Z1_2.a(capturedFirst as a2_2, element, null, content, null, false, null, composer, 3072)
                // A null value in the state is passed on as is to helperText.
                val value = (capturedThird as c0_2).value as String?
                SessionComponents.helperText(value, composer, 0)
                composerImpl.p(true)
            }
            5 -> {
                val rowScope = arg1 as w.m0_2
                val composer = arg2 as Composer
                var dirty = (arg3 as Number).toInt()
                // When neither bit 2 nor bit 4 is set, the flags are filled in from f(rowScope).
                // For example, dirty 16 becomes 18 when f returns false and 20 when it returns
                // true.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as P.p_2).f(rowScope)) 4 else 2)
                }
                // The value 0x13 equals 18 only when bits 0x10 and 0x02 are set and 0x01 is clear.
                // For example, dirty 18 may skip through z(), while dirty 20 gives 16 and always
                // renders.
                if ((dirty and 0x13) == 18) {
                    val composerImpl = composer as P.p_2
                    if (composerImpl.z()) {
                        composerImpl.M()
                        return Unit
                    }
                }
                for (item in capturedFirst as List<NavItem>) {
                    val route = item.route
                    // An item is selected when the current route in capturedSecond equals its
                    // route. A null current route selects only items whose route is also null.
                    val selected = (capturedSecond as String?) == route
                    val composerImpl = composer as P.p_2
                    composerImpl.S(1686855346)
                    val navController = capturedThird as t1.E_2
                    // The callback for each item is keyed on the nav controller and on the item,
                    // and is built with the code 11.
                    val invalid = composerImpl.h(navController) or composerImpl.f(item)
                    var remembered = composerImpl.I()
                    if (invalid || remembered === empty) {
                        remembered = StartClickRefreshScheduler(navController, 11, item)
                        composerImpl.c0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composerImpl.p(false)
                    // The CalendarScreen lambdas with variants 0 and 1 are keyed by different
                    // fixed integers. The flags keep only bits 0xe of dirty: for example, dirty 20
                    // passes 4 combined with the fixed bits.
                    a3_2.b(
                        rowScope,
                        selected,
                        onClick,
                        X.b_2.c(-192197668, CalendarScreen(item, 0), composerImpl),
                        null,
                        false,
                        X.b_2.c(176514143, CalendarScreen(item, 1), composerImpl),
                        false,
                        null,
                        null,
                        composerImpl,
                        (dirty and 0xe) or 0x180c00,
                    )
                }
            }
            else -> {
                val padding = arg1 as d0_2
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // This follows the same rule as case 5, applied to the padding value instead of a
                // row scope.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as P.p_2).f(padding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18) {
                    val composerImpl = composer as P.p_2
                    if (composerImpl.z()) {
                        composerImpl.M()
                        return Unit
                    }
                }
                val paddedModifier = androidx.compose.foundation.layout.a_2.h(modifierCompanion, padding)
                val info = v0_2.a
                // The padding is applied twice: through a_2.h on the base modifier, and through
                // the G0_2 element built with 7 and the padding.
                val contentModifier = b0.a_2.b(paddedModifier, G0_2(7, padding))
                val composerImpl = composer as P.p_2
                composerImpl.S(318388994)
                val navController = capturedFirst as t1.E_2
                val navChanged = composerImpl.h(navController)
                val config = capturedSecond as SessionConfig
                val configChanged = navChanged or composerImpl.f(config)
                val repository = capturedThird as SessionRepository
                // The builder is rebuilt when the nav controller, the config or the repository is
                // reported as changed. The nav controller and the repository use h, and the config
                // uses f.
                val invalid = configChanged or composerImpl.h(repository)
                var remembered = composerImpl.I()
                if (invalid || remembered === empty) {
                    // The builder is built from the nav controller, the config, the repository and
                    // the code 4.
                    remembered = NavGraphLambda(navController, config, repository, 4)
                    composerImpl.c0(remembered)
                }
                val builder = remembered as Function1<*, *>
                composerImpl.p(false)
                // The same nav controller is passed with the route string "classes", the padded
                // content modifier and the remembered builder.
                l2.z_2.c(
                    capturedFirst as t1.E_2, "classes", contentModifier, null, null, null, null, null, null, null,
                    builder, composerImpl, 48, 0,
                )
            }
        }
        // The return type is Any, so Unit is returned explicitly for every case that does not exit
        // early.
        return Unit
    }
}
