/*
 * Final subclass of E_2 that declares no members of its own.
 */
package app.ui.cards;

import M.E_2;

public final class SummaryCardView extends E_2 {
}
