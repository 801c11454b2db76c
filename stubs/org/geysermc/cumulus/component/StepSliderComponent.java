// Stand-in for Cumulus's StepSliderComponent; the default step is the first.
package org.geysermc.cumulus.component;

import java.util.List;

import org.geysermc.cumulus.component.impl.StepSliderComponentImpl;

public interface StepSliderComponent extends Component {
    List<String> steps();

    static StepSliderComponent of(String text, String... steps) {
        return new StepSliderComponentImpl(text, List.of(steps), 0);
    }
}
