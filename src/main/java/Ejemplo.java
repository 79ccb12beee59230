/*
 * Sends one payment request through GPAYAPI and prints the outcome: the constructor sets
 * connection attributes, clears fields, opens the TCP link, fills transaction fields, calls
 * Execute, reads response fields and closes the link.
 */
import subtech.GPAYAPI;

class Ejemplo
{
   public Ejemplo() 
   {
      int estado = 0;
      GPAYAPI gp = new GPAYAPI();
      System.out.println ("--------");
      System.out.println ("--------");
      System.out.println ("--------");
      System.out.println ("VENTA SESION");
      //--------- VENTA .................. --------------------------
      gp.SetAttribute("HOST", System.getProperty("HOST", "203.0.113.10"));
      gp.SetAttribute("PORT", "20020");
      gp.SetAttribute("TIMEOUT", "3000");
      gp.clear ();
      gp.TCP_Open();
      gp.SetInteger("trn_type_id", 60);
      gp.SetInteger("trn_subtype_id", 0);
      gp.SetString("trn_card_number", "45079900000010");
      gp.SetString("trn_exp_date", "0909");
      gp.SetFloat("trn_amount", 77.00);
      gp.SetInteger("trn_qty_pay", 1);
      gp.SetInteger("trn_input_mode", 2);      // 0 - Banda Magnetica   1 - Manual      2 - QR
      gp.SetString("trn_internal_ter_id", "ADO00001" );
      gp.SetString("trn_internal_mer_id", "ADO");
      gp.SetInteger("trn_internal_trace", 3);
      gp.SetString("trn_ukey", "ADO-000003");
      gp.SetInteger("trn_cur_id1", 484);
      gp.SetString("trn_cvc", "789");    // es codigo de seguridad
      gp.SetInteger("flag_cvc", 1);      // 1 - It Has   0 - It Hasn't
      gp.SetInteger("trn_plan_id", 1);
      // Execute returning 0 is the only case that reads response fields; any other value prints an
      // invocation error.
      estado = gp.Execute(); 
      if( estado == 0 )
      {
         System.out.println ("VENTA");
         System.out.println ("ESTADO "+ estado );
         System.out.println ("trn_internal_respcode = "+ gp.GetInteger( "trn_internal_respcode" ) );
         // Only -1 prints the authorization code and host message; every other response code is
         // reported as rejected.
         if( gp.GetInteger( "trn_internal_respcode" ) == -1 )
         {
            System.out.println ("trn_auth_code = "+ gp.GetString( "trn_auth_code" ) );
            System.out.println ("Msg_HOST = "+ gp.GetString( "trn_msg_host" ) );
         }
         else
            System.out.println ("TRN Rechazada  = "+ gp.GetString( "trn_msg_host" ) );
      }
      else
         System.out.println ("Error al invocar Execute");
      // Both branches reach this close, so the link opened above is released whatever Execute
      // returned.
      gp.TCP_Close();
   }
   
   /**
    * Entry point; all work runs in the constructor.
    */
   public static void main(String[] args)
   {
      new Ejemplo();
   }
}
