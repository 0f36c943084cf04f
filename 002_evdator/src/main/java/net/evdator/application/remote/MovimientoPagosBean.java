/*
 * Declares payment operations on a credit: three incorporarPago overloads that record a payment
 * and return an int, plus cancellation, balance update, and lookups of payments, statements,
 * cancellation reasons and duplicates. Credit numbers are primitive double here, while the status
 * interfaces use a Double.
 */
package net.evdator.application.remote;

import java.util.Date;
import java.util.List;

import net.evdator.application.integration.entity.CatMotCanPago;
import net.evdator.application.integration.entity.PagoPrestamo;
import net.evdator.application.integration.entity.Saldo;
import net.evdator.application.vo.DiferenciaTesoreriaPensionesVO;
import net.evdator.application.vo.PagoPrestamoDAOVO;
import net.evdator.application.vo.PagoVO;

public interface MovimientoPagosBean {
    /**
     * This overload takes fechaPago as a Date. The next one takes it as an int and inserts
     * ventanilla before observaciones, so the argument order differs between the two.
     */
    public abstract int incorporarPago(double numeroDeCredito, String anio1, double importe, int delegacion,
            int quincena, int usuario, int tipoPagoDescuento, int periodo, Date fechaPago, int caja, int recibo,
            int folioAbono, String observaciones);

    public abstract int incorporarPago(double numeroDeCredito, String anio1, double importe, int delegacion,
            int quincena, int usuario, int tipoPagoDescuento, int periodo, int fechaPago, int caja, int recibo,
            int folioAbono, int ventanilla, String observaciones);

    /**
     * The shortest overload takes ultimoDescuento as a Date and has no caja, recibo, folioAbono or
     * observaciones.
     */
    public abstract int incorporarPago(double numeroDeCredito, String anio, Date ultimoDescuento, double importe,
            int delegacion, int quincena, int usuario, int tipoPagoDescuento, int periodo);

    public abstract int cancelarPago(int idPagosPrestamo, double importe, int motivo, int fecha, int usuario);

    public abstract Saldo consultaSaldoReal(double numerCredito);

    public abstract List<PagoPrestamo> consultaPagos(double numeroCredito, int maximoRegistros);

    public abstract List<PagoPrestamo> consultaEstadoCuentaActual(double numeroCredito);

    public abstract void actualizarSaldo(double numeroDeCredito);

    /**
     * grupoPago is a byte, so only values from -128 to 127 fit without a cast.
     */
    public abstract DiferenciaTesoreriaPensionesVO diferenciaTesoreriaPensiones(int qna, byte grupoPago);

    /**
     * Takes a subset of what incorporarPago receives: credit, importe, quincena, delegacion and
     * usuario.
     */
    public abstract boolean findDuplicate(double numeroCredito, double importe, int quincena, int delegacion,
            int usuario);
    
    public abstract List<PagoPrestamoDAOVO> consultaPagosIndividualizados(double numeroCredito, int maximoRegistros);
    
    public abstract List<CatMotCanPago> consultaMotivosCancelacion();
    
    public abstract List<PagoPrestamoDAOVO> consultaPagosIndividualizadosPorFecha(double numeroCredito, int motivo,
                                       Date fechaInicio, Date fechaFin);
    
    public abstract List<PagoVO> consultaPagosIndividualizadosCajaConPagoVO(double numeroCredito);
}
