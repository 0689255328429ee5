package app.reflect;

import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Function;
import kotlin.jvm.internal.FunctionBase;
import intrinsics.Checks;

/**
 * Runtime check that an object is a function of an expected arity.
 */
public class TypeCastChecker {
    // Returns the object if it is null or a function of the given arity, else throws ClassCastException
    public static Object checkFunctionArity(Object fun, int arity) {
        // null passes for any arity. Otherwise the object must implement kotlin.Function.
        // FunctionBase's getArity() takes precedence, then the first matching interface from zero
        // to twenty-two arguments. A Function matching none gives -1, so only arity -1 accepts
        // it. Example: a Function2 that is not a FunctionBase passes for 2 and throws for
        // 3.
        if (fun == null || (fun instanceof Function && ((fun instanceof FunctionBase ? ((FunctionBase) fun).getArity() : fun instanceof Function0 ? 0 : fun instanceof Function1 ? 1 : fun instanceof Function2 ? 2 : fun instanceof Function3 ? 3 : fun instanceof Function4 ? 4 : fun instanceof Function5 ? 5 : fun instanceof Function6 ? 6 : fun instanceof Function7 ? 7 : fun instanceof Function8 ? 8 : fun instanceof Function9 ? 9 : fun instanceof Function10 ? 10 : fun instanceof Function11 ? 11 : fun instanceof Function12 ? 12 : fun instanceof Function13 ? 13 : fun instanceof Function14 ? 14 : fun instanceof Function15 ? 15 : fun instanceof Function16 ? 16 : fun instanceof Function17 ? 17 : fun instanceof Function18 ? 18 : fun instanceof Function19 ? 19 : fun instanceof Function20 ? 20 : fun instanceof Function21 ? 21 : fun instanceof Function22 ? 22 : -1) == arity))) {
            return fun;
        } else {
            String functionType = "kotlin.jvm.functions.Function" + arity;
            // fun is non-null here, since null returned above, so getClass() cannot throw
            // NullPointerException.
            String cannotBeCast = fun.getClass().getName() + " cannot be cast to " + functionType;
            ClassCastException exception = new ClassCastException(cannotBeCast);
            Checks.sanitizeStackTrace(exception, TypeCastChecker.class.getName());
            throw exception;
        }
    }
}
