package app.reflect;

import androidx.activity.b_2;

import function.EightArgFunction;
import function.EighteenArgFunction;
import function.ElevenArgFunction;
import function.FifteenArgFunction;
import function.FiveArgFunction;
import function.FourArgFunction;
import function.FourteenArgFunction;
import function.NineArgFunction;
import function.NineteenArgFunction;
import function.OneArgFunction;
import function.SevenArgFunction;
import function.SeventeenArgFunction;
import function.SixArgFunction;
import function.SixteenArgFunction;
import function.ThreeArgFunction;
import function.ThirteenArgFunction;
import function.TenArgFunction;
import function.TwelveArgFunction;
import function.TwentyArgFunction;
import function.TwentyOneArgFunction;
import function.TwentyTwoArgFunction;
import function.TwoArgFunction;
import function.ZeroArgFunction;
import lambda.FunctionBase;
import intrinsics.Checks;

/**
 * Runtime check that an object is a function of an expected arity.
 */
public class TypeCastChecker {
    // Returns the object if it is null or a function of the given arity, else throws ClassCastException
    public static Object checkFunctionArity(Object fun, int arity) {
        // null passes for any arity. Otherwise the object must extend FunctionBase.
        // ArityFunction's getArity() takes precedence, then the first matching interface from zero
        // to twenty-two arguments. A FunctionBase matching none gives -1, so only arity -1 accepts
        // it. Example: a TwoArgFunction that is not an ArityFunction passes for 2 and throws for
        // 3.
        if (fun == null || (fun instanceof FunctionBase && ((fun instanceof ArityFunction ? ((ArityFunction) fun).getArity() : fun instanceof ZeroArgFunction ? 0 : fun instanceof OneArgFunction ? 1 : fun instanceof TwoArgFunction ? 2 : fun instanceof ThreeArgFunction ? 3 : fun instanceof FourArgFunction ? 4 : fun instanceof FiveArgFunction ? 5 : fun instanceof SixArgFunction ? 6 : fun instanceof SevenArgFunction ? 7 : fun instanceof EightArgFunction ? 8 : fun instanceof NineArgFunction ? 9 : fun instanceof TenArgFunction ? 10 : fun instanceof ElevenArgFunction ? 11 : fun instanceof TwelveArgFunction ? 12 : fun instanceof ThirteenArgFunction ? 13 : fun instanceof FourteenArgFunction ? 14 : fun instanceof FifteenArgFunction ? 15 : fun instanceof SixteenArgFunction ? 16 : fun instanceof SeventeenArgFunction ? 17 : fun instanceof EighteenArgFunction ? 18 : fun instanceof NineteenArgFunction ? 19 : fun instanceof TwentyArgFunction ? 20 : fun instanceof TwentyOneArgFunction ? 21 : fun instanceof TwentyTwoArgFunction ? 22 : -1) == arity))) {
            return fun;
        } else {
            String str = b_2.k("kotlin.jvm.functions.Function", arity);
            // fun is non-null here, since null returned above, so getClass() cannot throw
            // NullPointerException.
            String cannotBeCast = b_2.p(fun.getClass().getName(), " cannot be cast to ", str);
            ClassCastException exception = new ClassCastException(cannotBeCast);
            Checks.sanitizeStackTrace(exception, TypeCastChecker.class.getName());
            throw exception;
        }
    }
}
