package net.evdator.application.integration.dao;

import java.util.List;

import net.evdator.application.integration.entity.ConvRedIntMor;
import net.evdator.common.gdao.IGenericDao;

public interface IReduccionInteresesDAO extends IGenericDao {
    
    /** Consulta si el dh tienen algun convenio donde se redujeron intereses */
    public List<ConvRedIntMor> candidatoConvenio(int credito);
    
    /**
     * Both insert and update report success as boolean. candidatoConvenio takes an int credit id,
     * not a double.
     */
    public boolean altaReduccion(ConvRedIntMor conv);
    
    public boolean actualizaReduccion(ConvRedIntMor conv);
    
    /* consulta generica de reduccion de intereses */
    public List<ConvRedIntMor> findByExample(ConvRedIntMor reg);
    
    /* obtiene el folio de convenio actual */
    public ConvRedIntMor folioConvenioActual();
}
