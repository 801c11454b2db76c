// Stand-in for Cumulus's StepSliderComponentImpl.
package org.geysermc.cumulus.component.impl;

import java.util.List;

import org.geysermc.cumulus.component.StepSliderComponent;

public record StepSliderComponentImpl(String text, List<String> steps, int defaultStep) implements StepSliderComponent {
}
