package cl.jm.utils.misc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ObjectUtils{
    
    /**
     * 
     * @param from Objeto del que se copiarán los datos
     * @param to Objeto al que se copiarán los datos
     */
    public static void copySameNameFields(Object from, Object to){
        
        Method[] fromMethods = from.getClass().getMethods();
        for (Method fm : fromMethods) {
            Method tm;
            try {
                // boolean and Boolean "is" getters map to setters with the same parameter type;
                // unmatched or failing setters are silently skipped.
                if (fm.getName().startsWith("is") && (fm.getReturnType() == boolean.class || fm.getReturnType().isAssignableFrom(Boolean.class))) {
                    tm = to.getClass().getMethod(fm.getName().replaceFirst("is", "set"), fm.getReturnType());
                    tm.invoke(to, fm.invoke(from));
                } else if (fm.getName().startsWith("get") && fm.getParameterTypes().length == 0) {
                    // Replacing the first "g" turns getX into setX.
                    tm = to.getClass().getMethod(fm.getName().replaceFirst("g", "s"), fm.getReturnType());
                    tm.invoke(to, fm.invoke(from));
                }
            } catch (IllegalAccessException ex) {
            } catch (InvocationTargetException ex) {
            } catch (NoSuchMethodException ex) {
            }
        }
    }
}
