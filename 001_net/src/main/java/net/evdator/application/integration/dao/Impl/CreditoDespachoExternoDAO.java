/*
 * Records that a CreditoOtorgado was sent to a CatDespExterno by saving a CredDespachoExt row
 * stamped with today's date. It then queries by that row's id to report whether the row can be
 * found.
 */
package net.evdator.application.integration.dao.Impl;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.evdator.application.integration.dao.ICreditoDespachoExternoDAO;
import net.evdator.application.integration.entity.CatDespExterno;
import net.evdator.application.integration.entity.CredDespachoExt;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.common.gdao.GenericDao;

/**
 * Implementacion de la interfaz ICreditoDespachoExternoDAO, para enviar creditos a despacho externo
 */
public class CreditoDespachoExternoDAO extends GenericDao implements ICreditoDespachoExternoDAO 
{
    public CreditoDespachoExternoDAO()
    {
        super("net.evdator.application.integration.entity.CredDespachoExt");
    }

    public boolean enviarCreditoDespacho(CreditoOtorgado co, CatDespExterno desp) {
        CredDespachoExt cred= new CredDespachoExt();
        cred.setCreditoOtorgado(co);
        cred.setCatDespExterno(desp);
        Date fecha=new Date();
        // Formatting to yyyy-MM-dd and parsing back with java.sql.Date.valueOf drops the time of
        // day, so a call at 15:42 stores only the date at midnight in the default time zone.
        SimpleDateFormat smp= new SimpleDateFormat("yyyy-MM-dd");
        String fechaS= smp.format(fecha);
        cred.setFecha(java.sql.Date.valueOf(fechaS));
        // Identificador 0: el generador asigna uno nuevo al guardar
        cred.setIdCredDespachoExt(new Integer(0));
        // These prints dereference co and desp, so a null argument throws NullPointerException
        // here, before anything is saved.
        System.out.println("fecha para insercion "+cred.getFecha());
        System.out.println("IdCatDespExterno() "+cred.getCatDespExterno().getIdCatDespExterno());
        System.out.println("getIdCredDespachoExt() "+cred.getIdCredDespachoExt());
        System.out.println("getIdCreditoOtorgado() "+cred.getCreditoOtorgado().getIdCreditoOtorgado());
        super.save(cred);
        // The id is read after save, so the query uses whatever id the save left on the entity.
        String  jpql = "Select cred From CredDespachoExt cred where cred.idCredDespachoExt= "+cred.getIdCredDespachoExt();
        Object ob=super.executeFindQuery(jpql);
        // The result is true only when executeFindQuery returns a non-null object.
        if (ob==null) return false; else return true;
    }
}
