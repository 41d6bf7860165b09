/*
 * Checks that a list has at least one element. The int selector only decides which class's static
 * field is read first, and every branch, default included, returns the same size test.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.json.expressions.Expression;

import java.util.List;

public final class f_2 implements ListValidator {
    // Selects which parser this validator belongs to
    public final int b;

    public f_2(int i) {
        this.b = i;
    }

    /**
     * An empty list returns false and a one-element list returns true. A null list throws
     * NullPointerException on size().
     */
    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        switch (this.b) {
            case 0: {
                DivAnimation divAnimation = DivTextJsonParser.a;
                return list.size() >= 1;
            }
            case 1: {
                Expression<DivTrigger.Mode> expression = DivTriggerJsonParser.a;
                return list.size() >= 1;
            }
            case 2: {
                Expression<Double> expression = DivVideoJsonParser.a;
                return list.size() >= 1;
            }
            default: {
                Expression<Double> expression = DivVideoJsonParser.a;
                return list.size() >= 1;
            }
        }
    }
}
