package app.ui.activity;

public class ExemptActivity {
}
