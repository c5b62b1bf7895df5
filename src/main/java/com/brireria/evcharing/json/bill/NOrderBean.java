/*
 * Holds one charging-order record as plain mutable fields, each with a getter and setter, and does
 * no parsing, validation or conversion of its own. Callers fill it through the setters, or by any
 * mapper that uses them or the fields, and then read the values back. Each getter returns exactly
 * what was last stored. Unset int fields read as 0 and unset String fields as null, so a real 0
 * cannot be told apart from a value that was never set. Most amounts are ints, but money is a
 * String, and nothing here keeps related fields such as payment and money consistent.
 */
package com.brireria.evcharing.json.bill;

/**
 * Field names keep their underscores, so accessor names such as getOrder_id mirror them instead of
 * using camel case. Renaming a field or an accessor changes the property name that any
 * reflection-based mapper sees.
 */
public class NOrderBean {

    /**
     * id is numeric and order_id is text, and nothing in the class links one to the other.
     */
    private int id;
    private String order_id;
    private int member_id;
    private int payment;
    /**
     * Start and end times are kept as text, while create_time and pay_time are ints. No method
     * converts between the two forms or checks that the end comes after the start.
     */
    private String start_time;
    private String end_time;
    private String car_type;
    private String pile_id;
    private int pile_entity_id;
    /**
     * start_elec and end_elec are stored independently. No method derives a difference from them
     * or checks which one is larger.
     */
    private int start_elec;
    private int end_elec;
    private int charge_time;
    private int charge_num;
    private int create_time;
    /**
     * The status and flag codes from here on are plain ints with no range enforced, so their
     * setters accept any value, including negatives.
     */
    private int status;
    private int deleted;
    /**
     * isInvoiced is the one camel-case field, so its accessors are getIsInvoiced and setIsInvoiced
     * rather than following the underscore pattern.
     */
    private int isInvoiced;
    private int exception;
    /**
     * The discount, out-of-pocket and coupon amounts are separate ints. The bean computes none of
     * them from the others.
     */
    private int discount_money;
    private int pay_time;
    private int out_of_pocket;
    /**
     * The coupon name is text, while the coupon amount and the used marker are ints. Setting one
     * leaves the others unchanged.
     */
    private String coupon_name;
    private int coupon_amount;
    private int coupon_used;
    private String plate_num;
    private String driver_id;
    private String out_order_id;
    private int end_type;
    private String warning_code;
    private int partner_id;
    private int member_payment_type;
    private String org;
    private int partner_fee;
    /**
     * charging_current is text while charging_voltage is an int, so a caller has to parse the
     * first before combining the two.
     */
    private String charging_current;
    private int charging_voltage;
    /**
     * The fee pairs, with and without the out_ prefix, are stored alongside price_difference.
     * price_difference is whatever was set and is never calculated from the fees.
     */
    private int fee_electric;
    private int fee_service;
    private int out_fee_electric;
    private int out_fee_service;
    private int price_difference;
    private String sort;
    private int station_id;
    private String station_name;
    /**
     * money is the only amount held as text. Setting it leaves payment and the other int amounts
     * untouched.
     */
    private String money;

    /**
     * The money accessors sit apart from the rest but behave the same way: they read or write the
     * field directly.
     */
    public String getMoney() { return money; }

    public void setMoney(String money) { this.money = money; }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getPile_id() {
        return pile_id;
    }

    public void setPile_id(String pile_id) {
        this.pile_id = pile_id;
    }

    public int getPile_entity_id() {
        return pile_entity_id;
    }

    public void setPile_entity_id(int pile_entity_id) {
        this.pile_entity_id = pile_entity_id;
    }

    public int getStart_elec() {
        return start_elec;
    }

    public void setStart_elec(int start_elec) {
        this.start_elec = start_elec;
    }

    public int getEnd_elec() {
        return end_elec;
    }

    public void setEnd_elec(int end_elec) {
        this.end_elec = end_elec;
    }

    public int getCharge_time() {
        return charge_time;
    }

    public void setCharge_time(int charge_time) {
        this.charge_time = charge_time;
    }

    public int getCharge_num() {
        return charge_num;
    }

    public void setCharge_num(int charge_num) {
        this.charge_num = charge_num;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getIsInvoiced() {
        return isInvoiced;
    }

    public void setIsInvoiced(int isInvoiced) {
        this.isInvoiced = isInvoiced;
    }

    public int getException() {
        return exception;
    }

    public void setException(int exception) {
        this.exception = exception;
    }

    public int getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(int discount_money) {
        this.discount_money = discount_money;
    }

    public int getPay_time() {
        return pay_time;
    }

    public void setPay_time(int pay_time) {
        this.pay_time = pay_time;
    }

    public int getOut_of_pocket() {
        return out_of_pocket;
    }

    public void setOut_of_pocket(int out_of_pocket) {
        this.out_of_pocket = out_of_pocket;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public int getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(int coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public int getCoupon_used() {
        return coupon_used;
    }

    public void setCoupon_used(int coupon_used) {
        this.coupon_used = coupon_used;
    }

    public String getPlate_num() {
        return plate_num;
    }

    public void setPlate_num(String plate_num) {
        this.plate_num = plate_num;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getOut_order_id() {
        return out_order_id;
    }

    public void setOut_order_id(String out_order_id) {
        this.out_order_id = out_order_id;
    }

    public int getEnd_type() {
        return end_type;
    }

    public void setEnd_type(int end_type) {
        this.end_type = end_type;
    }

    public String getWarning_code() {
        return warning_code;
    }

    public void setWarning_code(String warning_code) {
        this.warning_code = warning_code;
    }

    public int getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(int partner_id) {
        this.partner_id = partner_id;
    }

    public int getMember_payment_type() {
        return member_payment_type;
    }

    public void setMember_payment_type(int member_payment_type) {
        this.member_payment_type = member_payment_type;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public int getPartner_fee() {
        return partner_fee;
    }

    public void setPartner_fee(int partner_fee) {
        this.partner_fee = partner_fee;
    }

    public String getCharging_current() {
        return charging_current;
    }

    public void setCharging_current(String charging_current) {
        this.charging_current = charging_current;
    }

    public int getCharging_voltage() {
        return charging_voltage;
    }

    public void setCharging_voltage(int charging_voltage) {
        this.charging_voltage = charging_voltage;
    }

    public int getFee_electric() {
        return fee_electric;
    }

    public void setFee_electric(int fee_electric) {
        this.fee_electric = fee_electric;
    }

    public int getFee_service() {
        return fee_service;
    }

    public void setFee_service(int fee_service) {
        this.fee_service = fee_service;
    }

    public int getOut_fee_electric() {
        return out_fee_electric;
    }

    public void setOut_fee_electric(int out_fee_electric) {
        this.out_fee_electric = out_fee_electric;
    }

    public int getOut_fee_service() {
        return out_fee_service;
    }

    public void setOut_fee_service(int out_fee_service) {
        this.out_fee_service = out_fee_service;
    }

    public int getPrice_difference() {
        return price_difference;
    }

    public void setPrice_difference(int price_difference) {
        this.price_difference = price_difference;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getStation_id() {
        return station_id;
    }

    public void setStation_id(int station_id) {
        this.station_id = station_id;
    }

    public String getStation_name() {
        return station_name;
    }

    /**
     * Like every setter here, this stores the reference it is given, null included.
     */
    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }
}
