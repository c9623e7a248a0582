/*
 * Holds an action code and a view model, and on invoke sets the model's mode from that code.
 */
package app.lessons;

/**
 * Maps action to a view-model mode: 0 selects 2, 1 selects 0, 2 selects 3, 3 selects 1. Any other
 * value selects 2, like 0.
 */
public final class ActionCallback implements x2.a_2 {
    /**
     * Fixed at construction, so each instance always selects the same mode.
     */
    public final int action;
    public final OnboardingViewModel viewModel;

    /**
     * Takes the view model first, then the action.
     */
    public ActionCallback(OnboardingViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Every branch returns the same k2.z_2.a, so the result never reveals which mode was
        // chosen.
        switch (this.action) {
            case 0:
                this.viewModel.selectMode(2);
                return k2.z_2.a;
            case 1:
                this.viewModel.selectMode(0);
                return k2.z_2.a;
            case 2:
                this.viewModel.selectMode(3);
                return k2.z_2.a;
            case 3:
                this.viewModel.selectMode(1);
                return k2.z_2.a;
            // Codes such as -1 or 4 land here.
            default:
                this.viewModel.selectMode(2);
                return k2.z_2.a;
        }
    }
}
