/*
 * Declares two queries for IntentoCargaNom records, one by entity and ramo and one that adds a
 * date range.
 */
package net.evdator.application.integration.dao;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.IntentoCargaNom;
import net.evdator.common.gdao.IGenericDao;

public interface IIntentoCargaNomDAO extends IGenericDao {

    List<IntentoCargaNom> findByPagRamo(String entidad, int ramo);
    
    /**
     * The parameter order differs from findByPagRamo: here the String comes first as p_ramo and
     * the int second as p_pagaduria.
     */
    public List<IntentoCargaNom> findByPagRamoFecha(String p_ramo, int p_pagaduria, Date fechaInicial, Date fechaFinal);
}
