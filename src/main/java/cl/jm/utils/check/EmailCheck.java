/*
 * Decides whether a string looks like an e-mail address by checking where '@', '.', spaces and
 * commas fall, then rejecting it if it contains any character from a fixed set. Any exception
 * raised during the checks is turned into false.
 */
package cl.jm.utils.check;

public class EmailCheck
{
  public static boolean checkEmail(String email)
  {
    try
    {
      boolean valida = false;

      if ((email == null) || (email.length() == 0))
        return false;

      String invalids = "!#$%^&*()~,\'<>/?;:\\|{}????????????????";

      int primerArr   = email.indexOf("@");
      int ultimoArr   = email.lastIndexOf("@");
      int ultimoPto   = email.lastIndexOf(".");
      int doblePto    = email.indexOf("..");
      int espacio     = email.indexOf(" ");
      int coma        = email.indexOf(",");
      int ptoArr      = email.indexOf(".@");
      // If '@' is the last character, this charAt throws and the catch returns false. With no '@',
      // it reads index 0, but primerArr > 0 already rejects that case.
      char valptodespues  = email.charAt(primerArr+1);

      char ultimocarac    = email.charAt(email.length()-1);

      valida = (primerArr > 0) &&
               (primerArr == ultimoArr) &&
               (ultimoPto > primerArr) &&
               (ptoArr < 0) &&
               (coma < 0) &&
               (espacio < 0) &&
               (ultimocarac != ' ') &&
               (valptodespues != '.') &&
               (ultimoPto < email.length()-1) &&
               (doblePto < 0);

      if (!valida) return false;

      for (int i=0; i<invalids.length(); i++)
      {
        if (email.indexOf(invalids.charAt(i)) >= 0) return false;
      }

      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }
}
